// Stand-in for Material's bottom-sheet state callback: kept by the dialog it belongs to; the plain sheet
// has no drag states to report, so it holds nothing.
package sheet;

public class SheetCallback {
    public SheetCallback(SheetDialog dialog) {
    }
}
