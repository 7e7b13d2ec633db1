// Stand-in for the media library's track selection parameters (a stand-in; holds nothing).
package app.selection;

public final class SelectionConfig {
}
