package overlay

/** The name the flash screen uses for its overlay-permission dialog holder, app.ui.dialog.DialogHolder. */
typealias OverlayDialogHolder = app.ui.dialog.DialogHolder
