// Stand-in for the config library's fetch result (a stand-in; holds nothing).
package app.remote;

public final class RemoteResult {
}
