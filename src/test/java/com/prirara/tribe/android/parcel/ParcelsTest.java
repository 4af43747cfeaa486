/*
 * Round-trips several Parcelable models through an Android Parcel and checks that their fields
 * survive; it also checks the JSON shape Gson gives two of them. roundTrip writes the value,
 * rewinds, reads it back with the type's CREATOR, and asserts that reading consumed exactly what
 * was written.
 */
package com.prirara.tribe.android.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.prirara.tribe.android.data.model.BlogItem;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {

  /**
   * T comes from the creator, so the value passed in and the creator must belong to the same type
   * for the copy to be meaningful.
   */
  private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    value.writeToParcel(parcel, 0);
    // After writing, the position sits at the end, so it must be rewound before reading.
    parcel.setDataPosition(0);
    T copy = creator.createFromParcel(parcel);
    // A reader that stops short of what the writer wrote leaves the position below the size, so
    // mismatched write and read code fails here even when the checked fields look right.
    assertEquals(parcel.dataSize(), parcel.dataPosition());
    parcel.recycle();
    return copy;
  }

  @Test
  public void parcelsComeBackWhole() {
    PostBrief brief = new PostBrief();
    brief.postId = "p1";
    brief.likesCount = 7;
    PostBrief briefCopy = roundTrip(brief, PostBrief.CREATOR);
    assertEquals("p1", briefCopy.postId);
    assertEquals(7, briefCopy.likesCount);

    MetaEntry entryCopy = roundTrip(new MetaEntry("name", "data"), MetaEntry.CREATOR);
    assertEquals("name", entryCopy.name);
    assertEquals("data", entryCopy.metaData);

    ExtraInfo info = new ExtraInfo();
    info.info = "extra";
    assertEquals("extra", roundTrip(info, ExtraInfo.CREATOR).info);
    // A null info must also come back as null, so both the write side and the read side have to
    // handle null.
    assertNull(roundTrip(new ExtraInfo(), ExtraInfo.CREATOR).info);

    PhoneLogin login = new PhoneLogin();
    login.mobilePhoneNumber = "13800138000";
    login.password = "p";
    // The Gson output fixes the field names and their order, with mobilePhoneNumber before
    // password.
    assertEquals("{\"mobilePhoneNumber\":\"13800138000\",\"password\":\"p\"}", new Gson().toJson(login));
    PhoneLogin loginCopy = roundTrip(login, PhoneLogin.CREATOR);
    assertEquals("13800138000", loginCopy.mobilePhoneNumber);
    assertEquals("p", loginCopy.password);
  }

  @Test
  public void commentBatchAndPostUserListKeepTheirModels() {
    BlogItem image = new BlogItem();
    image.type = "image";
    image.data = "a.png";
    CommentBatch batch = new CommentBatch();
    batch.content = Collections.singletonList(image);
    batch.parentId = "c1";
    // The nested BlogItem list is serialized with type before data.
    assertEquals("{\"content\":[{\"type\":\"image\",\"data\":\"a.png\"}],\"parentId\":\"c1\"}",
        new Gson().toJson(batch));
    CommentBatch batchCopy = roundTrip(batch, CommentBatch.CREATOR);
    assertEquals("a.png", batchCopy.content.get(0).data);
    assertEquals("c1", batchCopy.parentId);

    // A model built from JSON with a posts list, a user inside each post, and a users list must
    // survive the parcel; 3, m1 and 老兵 are read back at each level.
    PostUserList list = new Gson().fromJson("{\"posts\":[{\"id\":\"p1\",\"likesCount\":3,"
        + "\"user\":{\"id\":\"m1\"}}],\"users\":[{\"id\":\"m1\",\"nickName\":\"老兵\"}]}", PostUserList.class);
    PostUserList listCopy = roundTrip(list, PostUserList.CREATOR);
    assertEquals(3, listCopy.posts.get(0).likesCount);
    assertEquals("m1", listCopy.posts.get(0).user.id);
    assertEquals("老兵", listCopy.users.get(0).nickName);
    // A default PostUserList comes back with an empty users list, not a null one.
    assertTrue(roundTrip(new PostUserList(), PostUserList.CREATOR).users.isEmpty());
  }
}
