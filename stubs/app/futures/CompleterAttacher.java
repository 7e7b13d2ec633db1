// Stand-in for the futures library's resolver callback (a stand-in).
package app.futures;

public interface CompleterAttacher {
    Object attachCompleter(ResultCompleter completer);
}
