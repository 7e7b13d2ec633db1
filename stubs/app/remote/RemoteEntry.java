// Stand-in for the config library's fetched entry (a stand-in; holds nothing).
package app.remote;

public final class RemoteEntry {
}
