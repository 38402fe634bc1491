package app.encoder

/**
 * The surface type that FlashAlertHelper.onEdgeAbsorb takes. Nothing calls a member of it, so it
 * declares none.
 */
interface EdgeSurface
