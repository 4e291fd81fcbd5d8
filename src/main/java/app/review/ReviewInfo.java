/*
 * Immutable Parcelable wrapper around one non-null PendingIntent. Equality, hashing and text form
 * all derive from that intent alone, and parceling writes only the intent.
 */
package app.review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ReviewInfo implements Parcelable {

  public final PendingIntent pendingIntent;

  public ReviewInfo(PendingIntent pendingIntent) {
    // Rejecting null here lets equals, hashCode and toString dereference the field without checks.
    if (pendingIntent == null) {
      throw new NullPointerException("Null pendingIntent");
    }
    this.pendingIntent = pendingIntent;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReviewInfo) {
      return pendingIntent.equals(((ReviewInfo) o).pendingIntent);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Equal intents give equal hashes, matching equals.
    return pendingIntent.hashCode() ^ 1000003;
  }

  @Override
  public final String toString() {
    return "ReviewInfo{pendingIntent=" + pendingIntent.toString() + "}";
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(this.pendingIntent, 0);
  }
}
