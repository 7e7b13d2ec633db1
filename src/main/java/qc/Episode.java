package qc;

/**
 * One entry of episodes_list: its season and episode number, by which the list is sorted.
 */
public final class Episode {
    public int season;
    public int episode;
}
