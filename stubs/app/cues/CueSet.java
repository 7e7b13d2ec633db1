// Stand-in for the media library's cue group (a stand-in; holds nothing).
package app.cues;

public final class CueSet {
}
