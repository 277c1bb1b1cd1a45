/*
 * Holds one leaderboard row as plain public fields.
 */
package model;

/**
 * One leaderboard row: the score as text, the avatar, the name and the 0-based rank (-1 outside the
 * list).
 */
public class RankData {

    public String score;
    public int avatarId;
    public String name;
    public int rank;
    /**
     * Stored as given; nothing here reads it.
     */
    public int status;

    public RankData(String score, int avatarId, String name, int rank, int status) {
        this.score = score;
        this.avatarId = avatarId;
        this.name = name;
        this.rank = rank;
        this.status = status;
    }
}
