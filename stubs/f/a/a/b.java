// Stand-in for the material-dialogs library's DialogAction: the dialog's three buttons.
package f.a.a;

public enum b {
    POSITIVE, NEUTRAL, NEGATIVE
}
