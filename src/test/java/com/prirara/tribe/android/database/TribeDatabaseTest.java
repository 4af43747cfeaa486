/*
 * Saves AccountInfo and Community rows through the app's database layer and reads them back with
 * QueryHelper. It checks matching on a column, matching a null column, that a quoted filter value
 * is compared as a literal, replacement by id, a list-valued field, and that deleteAll leaves
 * other tables alone.
 */
package com.prirara.tribe.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.Community;
import com.prirara.tribe.android.data.model.CommunityTable;
import com.prirara.tribe.android.data.model.UserModel;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TribeDatabaseTest {

  private static AccountInfo member(String id, String communityId, String nickName) {
    AccountInfo member = new AccountInfo();
    member.id = id;
    member.communityId = communityId;
    member.nickName = nickName;
    return member;
  }

  @Test
  public void savedRowsAreFoundByTheirColumnsAndReplacedByTheirId() {
    member("1", "a", "one").save();
    member("2", "b", "two").save();
    member("3", null, "three").save();
    // querySingle returns the one matching row, or null when nothing matches.
    assertEquals("two", QueryHelper.querySingle(AccountInfo.class, UserModel.communityId.eq("b")).nickName);
    // eq(null) finds the row that was saved without a communityId.
    assertEquals("three", QueryHelper.querySingle(AccountInfo.class, UserModel.communityId.eq(null)).nickName);
    // The quotes are part of the compared string, so no row matches.
    assertNull(QueryHelper.querySingle(AccountInfo.class, UserModel.communityId.eq("x' OR '1'='1")));

    // Saving id 2 again replaces its row instead of adding one, so b no longer matches.
    member("2", "c", "renamed").save();
    assertNull(QueryHelper.querySingle(AccountInfo.class, UserModel.communityId.eq("b")));
    assertEquals("renamed", QueryHelper.querySingle(AccountInfo.class, UserModel.communityId.eq("c")).nickName);

    Community community = new Community();
    community.id = "k";
    community.splashImages = Arrays.asList("u1", "u2");
    community.save();
    // The list comes back equal and in order after the round trip.
    assertEquals(Arrays.asList("u1", "u2"), QueryHelper.querySingle(Community.class, CommunityTable.id.eq("k")).splashImages);

    // Only AccountInfo is emptied, and the Community row survives.
    DeleteHelper.deleteAll(AccountInfo.class);
    assertNull(QueryHelper.querySingle(AccountInfo.class, UserModel.communityId.eq("a")));
    assertEquals("k", QueryHelper.querySingle(Community.class, CommunityTable.id.eq("k")).id);
  }
}
