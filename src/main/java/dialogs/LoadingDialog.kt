package dialogs

/** The name the premium screen's ad results use for the one loading dialog holder, app.dialog.DialogHolder. */
typealias LoadingDialog = app.dialog.DialogHolder
