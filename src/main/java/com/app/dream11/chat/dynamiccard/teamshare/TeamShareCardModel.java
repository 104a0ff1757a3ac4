package com.app.dream11.chat.dynamiccard.teamshare;

/**
 * A team shared into a chat, as the card message's decrypted JSON holds it: the card's id, its
 * code and caption, and the match the team is for. The site tag is not sent: the chat sets it from
 * the match's site when it reads the card.
 */
public final class TeamShareCardModel {
    private String id;
    private String caption;
    private String uniCode;
    private Match match;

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

    public static final class Match {
        private int id;
        private String site;
        private transient String siteTag;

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
    }
}
