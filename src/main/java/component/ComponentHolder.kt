package component

/** The name the splash and onboarding screens give to Hilt's GeneratedComponentManager. */
typealias ComponentHolder = dagger.hilt.internal.GeneratedComponentManager<Any>
