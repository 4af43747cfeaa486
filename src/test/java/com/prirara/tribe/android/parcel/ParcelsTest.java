package com.prirara.tribe.android.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {

  private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    value.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    T copy = creator.createFromParcel(parcel);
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
    assertNull(roundTrip(new ExtraInfo(), ExtraInfo.CREATOR).info);

    PhoneLogin login = new PhoneLogin();
    login.mobilePhoneNumber = "13800138000";
    login.password = "p";
    assertEquals("{\"mobilePhoneNumber\":\"13800138000\",\"password\":\"p\"}", new Gson().toJson(login));
    PhoneLogin loginCopy = roundTrip(login, PhoneLogin.CREATOR);
    assertEquals("13800138000", loginCopy.mobilePhoneNumber);
    assertEquals("p", loginCopy.password);
  }
}
