/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * What the result services keep beside the matches: each goal of a confirmed result (which goal
 * of the side it was, who scored and who assisted), the match photos, the comments, and the tags
 * members gave the other team when they evaluated a match.
 */
public final class ResultRecords {

    /** The scorer of an own goal (乌龙球), as the confirm screen sends it. */
    static final String OWN_GOAL = "-1";

    private final List<Goal> goals = new ArrayList<>();
    private final List<Photo> photos = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Tag> tags = new ArrayList<>();

    /** The goals one side of the match scored, in the order they fell. */
    public synchronized List<Goal> goals(String matchId, String teamId) {
        List<Goal> list = new ArrayList<>();
        for (Goal goal : goals) {
            if (goal.matchId.equals(matchId) && goal.teamId.equals(teamId)) {
                list.add(goal);
            }
        }
        Collections.sort(list, new Comparator<Goal>() {
            @Override
            public int compare(Goal a, Goal b) {
                return a.index - b.index;
            }
        });
        return list;
    }

    /** Every goal of the match, of both sides. */
    synchronized List<Goal> goals(String matchId) {
        List<Goal> list = new ArrayList<>();
        for (Goal goal : goals) {
            if (goal.matchId.equals(matchId)) {
                list.add(goal);
            }
        }
        return list;
    }

    /** The side's goals of a result confirmed again replace those it confirmed before. */
    synchronized void replaceGoals(String matchId, String teamId, List<Goal> side) {
        for (Iterator<Goal> it = goals.iterator(); it.hasNext(); ) {
            Goal goal = it.next();
            if (goal.matchId.equals(matchId) && goal.teamId.equals(teamId)) {
                it.remove();
            }
        }
        goals.addAll(side);
    }

    /** The match's photos in the order they were put up. */
    public synchronized List<Photo> photos(String matchId) {
        List<Photo> list = new ArrayList<>();
        for (Photo photo : photos) {
            if (photo.matchId.equals(matchId)) {
                list.add(photo);
            }
        }
        return list;
    }

    synchronized Photo photo(String photoId) {
        for (Photo photo : photos) {
            if (photo.id.equals(photoId)) {
                return photo;
            }
        }
        return null;
    }

    synchronized void addPhoto(String matchId, String url, String memberId) {
        photos.add(new Photo(UUID.randomUUID().toString(), matchId, url, memberId, System.currentTimeMillis()));
    }

    synchronized void removePhoto(Photo photo) {
        photos.remove(photo);
    }

    /** The match's comments, the latest first. */
    public synchronized List<Comment> comments(String matchId) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.matchId.equals(matchId)) {
                list.add(0, comment);
            }
        }
        return list;
    }

    synchronized Comment comment(String commentId) {
        for (Comment comment : comments) {
            if (comment.id.equals(commentId)) {
                return comment;
            }
        }
        return null;
    }

    synchronized void addComment(String matchId, String teamId, String memberId, String content) {
        comments.add(new Comment(UUID.randomUUID().toString(), matchId, teamId, memberId, content,
                System.currentTimeMillis()));
    }

    synchronized void removeComment(Comment comment) {
        comments.remove(comment);
    }

    /** The tags members gave the team, each name once, as it was first given. */
    public synchronized List<Tag> tags(String teamId) {
        List<Tag> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Tag tag : tags) {
            if (tag.teamId.equals(teamId) && !names.contains(tag.name)) {
                names.add(tag.name);
                list.add(tag);
            }
        }
        return list;
    }

    synchronized Tag tag(String tagId) {
        for (Tag tag : tags) {
            if (tag.id.equals(tagId)) {
                return tag;
            }
        }
        return null;
    }

    public synchronized void addTag(String teamId, String name, String memberId, String matchId) {
        tags.add(new Tag(UUID.randomUUID().toString(), teamId, name, memberId, matchId, System.currentTimeMillis()));
    }

    /** A goal of one side: its number in the side's score, the scorer ("" unknown, "-1" own goal), the assist ("" none). */
    public static final class Goal {
        final String matchId;
        final String teamId;
        final int index;
        final String scorerId;
        final String assistId;

        Goal(String matchId, String teamId, int index, String scorerId, String assistId) {
            this.matchId = matchId;
            this.teamId = teamId;
            this.index = index;
            this.scorerId = scorerId;
            this.assistId = assistId;
        }

        public int getIndex() {
            return index;
        }

        public String getScorerId() {
            return scorerId;
        }

        public String getAssistId() {
            return assistId;
        }
    }

    /** A match photo: the address of the uploaded picture and who put it up. */
    public static final class Photo {
        final String id;
        final String matchId;
        final String url;
        final String createBy;
        final long createOn;

        Photo(String id, String matchId, String url, String createBy, long createOn) {
            this.id = id;
            this.matchId = matchId;
            this.url = url;
            this.createBy = createBy;
            this.createOn = createOn;
        }

        public String getUrl() {
            return url;
        }

        public String getCreateBy() {
            return createBy;
        }
    }

    /** A member's comment on a match, written for his team. */
    public static final class Comment {
        final String id;
        final String matchId;
        final String teamId;
        final String memberId;
        final String content;
        final long createOn;

        Comment(String id, String matchId, String teamId, String memberId, String content, long createOn) {
            this.id = id;
            this.matchId = matchId;
            this.teamId = teamId;
            this.memberId = memberId;
            this.content = content;
            this.createOn = createOn;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getContent() {
            return content;
        }
    }

    /** A tag a member gave a team after a match against it. */
    public static final class Tag {
        final String id;
        final String teamId;
        final String name;
        final String memberId;
        final String matchId;
        final long createOn;

        Tag(String id, String teamId, String name, String memberId, String matchId, long createOn) {
            this.id = id;
            this.teamId = teamId;
            this.name = name;
            this.memberId = memberId;
            this.matchId = matchId;
            this.createOn = createOn;
        }

        public String getName() {
            return name;
        }
    }
}
