package com.app.dream11.chat.dynamiccard.teamshare;

import java.util.ArrayList;
import java.util.List;

/**
 * A team shared into a chat, as the card message's decrypted JSON holds it: the card's id, its
 * code and caption, the match the team is for and the team's special roles (captain,
 * vice-captain ...) with their players. The site tag is not sent: the chat sets it from the match's
 * site when it reads the card. The match status is the last one the card's live query returned.
 */
public final class TeamShareCardModel {
    private String id;
    private String caption;
    private String uniCode;
    private Match match;
    private List<Role> role = new ArrayList<>();
    private String creationFlow;

    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public String getUniCode() {
        return uniCode;
    }

    public Match getMatch() {
        return match;
    }

    public List<Role> getRole() {
        return role;
    }

    /** The flow the team was shared from (absent on older cards). */
    public String getCreationFlow() {
        return creationFlow;
    }

    public static final class Match {
        private int id;
        private String site;
        private transient String siteTag;
        private String startTime;
        private String matchStatus;
        private Tour tour;
        private List<Squad> squad = new ArrayList<>();

        public int getId() {
            return id;
        }

        public String getSite() {
            return site;
        }

        public String getSiteTag() {
            return siteTag;
        }

        public void setSiteTag(String siteTag) {
            this.siteTag = siteTag;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
        }

        public Tour getTour() {
            return tour;
        }

        public List<Squad> getSquad() {
            return squad;
        }
    }

    public static final class Tour {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static final class Squad {
        private int id;
        private String shortName;

        public int getId() {
            return id;
        }

        public String getShortName() {
            return shortName;
        }
    }

    /** A special role of the shared team and the player who holds it. */
    public static final class Role {
        private int roleId;
        private String name;
        private String shortName;
        private Player player;

        public int getRoleId() {
            return roleId;
        }

        public String getName() {
            return name;
        }

        public String getShortName() {
            return shortName;
        }

        public Player getPlayer() {
            return player;
        }
    }

    public static final class Player {
        private String name;
        private int squadId;

        public String getName() {
            return name;
        }

        public int getSquadId() {
            return squadId;
        }
    }
}
