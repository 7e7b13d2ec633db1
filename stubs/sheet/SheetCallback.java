// Stand-in for Material's bottom-sheet state callback: kept by the dialog it belongs to.
package sheet;

public class SheetCallback {
    public final SheetDialog dialog;

    public SheetCallback(SheetDialog dialog) {
        this.dialog = dialog;
    }
}
