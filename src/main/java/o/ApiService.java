package o;

/** The app's server calls that features make, grouped by area. */
public class ApiService {
    private final ChatApi chatApi;

    public ApiService(ChatApi chatApi) {
        this.chatApi = chatApi;
    }

    public ChatApi getChatApi() {
        return chatApi;
    }

    /** The team share card query, called with the match's site and id and the card's id. */
    public TeamShareChatCardQuery getGetTeamShareChatCardQuery() {
        return new TeamShareChatCardQuery(chatApi);
    }
}
