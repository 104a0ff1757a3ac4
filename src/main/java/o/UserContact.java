/*
 * Immutable value holding a contact's id, name, phone number and profile picture URI, with
 * equality over all four fields. Getters expose three of them. id appears only in toString, equals
 * and hashCode.
 */
package o;

import java.util.Objects;

public final class UserContact {
   private final String id;
   private final String name;
   private final String contactNumber;
   private final String profilePicUri;

   public UserContact(String id, String name, String contactNumber, String profilePicUri) {
      this.id = id;
      this.name = name;
      this.contactNumber = contactNumber;
      this.profilePicUri = profilePicUri;
   }

   public final String getName() {
      return this.name;
   }

   public final String getProfilePicUri() {
      return this.profilePicUri;
   }

   public final String getContactNumber() {
      return this.contactNumber;
   }

   @Override
   public String toString() {
      return "UserContact(id=" + this.id + ", name=" + this.name + ", contactNumber=" + this.contactNumber + ", profilePicUri=" + this.profilePicUri + ')';
   }

   @Override
   public int hashCode() {
      // id and profilePicUri contribute 0 when null. name and contactNumber are dereferenced
      // directly, so hashing requires both to be non-null.
      int idHash = this.id == null ? 0 : this.id.hashCode();
      int nameHash = this.name.hashCode();
      int contactNumberHash = this.contactNumber.hashCode();
      int profilePicUriHash = this.profilePicUri != null ? this.profilePicUri.hashCode() : 0;
      // Standard 31-multiplier fold. With hashes 1, 2, 3 and 4, the result is ((1*31+2)*31+3)*31+4
      // = 31810.
      return ((idHash * 31 + nameHash) * 31 + contactNumberHash) * 31 + profilePicUriHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof UserContact)) {
         return false;
      }
      // Fields are compared in order through Objects.equals, so a null field equals only another
      // null in the same field.
      UserContact contact = (UserContact) other;
      if (!Objects.equals(this.id, contact.id)) {
         return false;
      }
      if (!Objects.equals(this.name, contact.name)) {
         return false;
      }
      if (!Objects.equals(this.contactNumber, contact.contactNumber)) {
         return false;
      }
      return Objects.equals(this.profilePicUri, contact.profilePicUri);
   }
}
