// Stand-in for the media library's codec scoring function (a stand-in).
package app.codec;

public interface CodecScorer {
    int score(Object codec);
}
