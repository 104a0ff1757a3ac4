/*
 * Maps a GraphQL recommended-profile fragment into a RecommendedProfilePage of
 * RecommendedProfileItem rows. map returns null when the fragment, its index or its total count is
 * missing. Otherwise it walks the edges and keeps only those with a user guid, team name and
 * connection status. Each kept item gets the first profile-pic and official-tick sources, a
 * formatted skill score, the reason, a ProfileConnection and the channel URL. The static helpers
 * turn missing lists or sources into empty strings, and the nested Mapper is reached through
 * INSTANCE.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.social.SocialHelper;

import java.util.ArrayList;
import java.util.List;

public final class RecommendedProfileMapper {

  public static final class Mapper {

    private Mapper() {
    }

    public static RecommendedProfilePage map(
        GRecommendedProfile gRecommendedProfile, String skillScoreEmptyText, String skillScoreText) {
      List<Integer> index;
      Integer totalCount;
      Integer totalScore;
      List arrayList;
      String channelUrl;
      RecommendedProfilePage page;
      Intrinsics.checkNotNullParameter(skillScoreEmptyText, "skillScoreEmptyText");
      Intrinsics.checkNotNullParameter(skillScoreText, "skillScoreText");
      if (gRecommendedProfile != null) {
        index = gRecommendedProfile.getIndex();
      } else {
        index = null;
      }
      if (gRecommendedProfile != null) {
        totalCount = gRecommendedProfile.getTotalCount();
      } else {
        totalCount = null;
      }
      // All three must be present, since the page needs both the index list and the total count.
      if (gRecommendedProfile != null && index != null && totalCount != null) {
        int intValue = totalCount.intValue();
        Mapper mapper = INSTANCE;
        List<GRecommendedProfile.Edge> edges = gRecommendedProfile.getEdges();
        arrayList = new ArrayList();
        for (GRecommendedProfile.Edge edge : edges) {
          int id = edge.getId();
          String userGuid = edge.getUserGuid();
          String teamName = edge.getTeamName();
          MyConnectionStatus connectionStatus = edge.getConnectionStatus();
          // Edges missing any of these three are dropped, so the item list can be shorter than the
          // edge list and than totalCount.
          if (userGuid != null && teamName != null && connectionStatus != null) {
            String profilePicSrc = profilePicSrc(edge.getProfilePic());
            UserType userType = edge.getUserType();
            String officialTickSrc = officialTickSrc(edge.getOfficialTick());
            edge.getUserType();
            GRecommendedProfile.SkillScoreTotal skillScoreTotal = edge.getSkillScoreTotal();
            if (skillScoreTotal != null) {
              totalScore = skillScoreTotal.getTotalScore();
            } else {
              totalScore = null;
            }
            // A missing skill-score block and a total of zero or less both give
            // skillScoreEmptyText.
            String formatSkillScore = formatSkillScore(totalScore, skillScoreEmptyText, skillScoreText);
            String reason = edge.getReason();
            // Converts the GraphQL status into the social-layer status; the check below throws if
            // the conversion returns null.
            SocialHelper.ConnectionStatus status = SocialHelper.getUserConnectionStatus(connectionStatus);
            Intrinsics.checkNotNullExpressionValue(status, "getUserConnectionStatus(connectionStatus)");
            ProfileConnection connection = new ProfileConnection(userGuid, status);
            GRecommendedProfile.ChannelInfo channelInfo = edge.getChannelInfo();
            if (channelInfo != null) {
              channelUrl = channelInfo.getChannelUrl();
            } else {
              channelUrl = null;
            }
            arrayList.add(new RecommendedProfileItem(id, teamName, profilePicSrc, userType, officialTickSrc, formatSkillScore, reason, connection, channelUrl));
          }
        }
        page = new RecommendedProfilePage(arrayList, index, intValue, null, 8);
      } else {
        page = null;
      }
      return page;
    }

    public static String profilePicSrc(List<GRecommendedProfile.ProfilePic> list) {
      String src;
      if (list != null) {
        // Only the first picture counts; a null list, an empty list, a null first entry or a null
        // src all fall through to the empty string.
        GRecommendedProfile.ProfilePic info = kotlin.collections.CollectionsKt.firstOrNull(list);
        if (info != null) {
          src = info.getSrc();
        } else {
          src = null;
        }
        if (src != null) {
          return src;
        }
      }
      return "";
    }

    public static String officialTickSrc(List<GRecommendedProfile.OfficialTick> list) {
      String src;
      if (list != null) {
        // Same rule as profilePicSrc: the first tick's src, or the empty string when anything
        // along the way is missing.
        GRecommendedProfile.OfficialTick info = kotlin.collections.CollectionsKt.firstOrNull(list);
        if (info != null) {
          src = info.getSrc();
        } else {
          src = null;
        }
        if (src != null) {
          return src;
        }
      }
      return "";
    }

    /**
     * For example, scoreText "S" with num 42 gives "S 42", while null, 0 or a negative num gives
     * emptyText.
     */
    private static String formatSkillScore(Integer num, String emptyText, String scoreText) {
      if (num != null && num.intValue() > 0) {
        return scoreText + " " + num;
      }
      return emptyText;
    }

    /**
     * The byte is ignored; this constructor only lets INSTANCE be built through the private one.
     */
    public Mapper(byte b) {
      this();
    }
  }

  public static final Mapper INSTANCE = new Mapper((byte) 0);
}
