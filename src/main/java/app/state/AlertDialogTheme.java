/*
 * Keeps the two dialog style ids as static fields for code that builds themed dialogs.
 */
package app.state;

/**
 * Style resource ids of the app's dialog themes.
 */
public abstract class AlertDialogTheme {
    public static int FendadorAlertDialog = R.style.FendadorAlertDialog;
    public static int TransparentDialog = R.style.TransparentDialog;
}
