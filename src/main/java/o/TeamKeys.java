/*
 * Builds keys for saved teams by appending "_create_team_saved" to the current epoch milliseconds,
 * e.g. 1000 gives "1000_create_team_saved".
 */
package o;

import java.util.Date;

public final class TeamKeys {

  public static final class CreateTeamSaved {

    private CreateTeamSaved() {
    }

    public static String create() {
      // Calls within the same millisecond return identical keys.
      long time = new Date().getTime();
      return time + "_create_team_saved";
    }

    public CreateTeamSaved(byte b) {
      this();
    }
  }

  public static final CreateTeamSaved INSTANCE = new CreateTeamSaved((byte) 0);
}
