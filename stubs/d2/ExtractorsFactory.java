// Stand-in for media3's ExtractorsFactory (a stand-in; nothing is extracted).
package d2;

public interface ExtractorsFactory {
}
