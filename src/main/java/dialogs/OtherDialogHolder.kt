package dialogs

/** The name the flash screen uses for its permission dialog holder, app.ui.dialog.DialogHolder. */
typealias OtherDialogHolder = app.ui.dialog.DialogHolder
