/*
 * Robolectric tests of the message tab and the screens it leads to: IM conversations and chatting,
 * the sorted friend list, friend applications, adding friends by search, system notices, gifts
 * sent from a chat, and advert rows. Users are set up through the test server (befriend, named)
 * and the IM kit's conversation service. A screen is then built with open or reached through
 * MainActivity's tabs. Clicks that start another screen are followed by started, which runs the
 * clock through settle until an Intent appears, and the next screen is usually built from that
 * Intent. Checks read the views, the IM conversations, or the server's replies and stored tables.
 */
package com.dorromex.singlegroup.ui.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.fundamental.widget.refreshlist.PullToRefreshListView;
import com.alibaba.mobileim.ui.WxChattingActvity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.custorm.CustormConversationFragment;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;
import com.dorromex.singlegroup.ui.main.MainActivity;
import com.dorromex.singlegroup.ui.message.gift.GiftListActivity;
import com.dorromex.singlegroup.ui.message.myfriend.AddFriendsActivity;
import com.dorromex.singlegroup.ui.message.myfriend.AddTwoFriendActivity;
import com.dorromex.singlegroup.ui.message.myfriend.ContactAdapter;
import com.dorromex.singlegroup.ui.message.myfriend.FriendApplyActivity;
import com.dorromex.singlegroup.ui.message.myfriend.MyFriendFragment;
import com.dorromex.singlegroup.ui.message.myfriend.SortModel;
import com.dorromex.singlegroup.ui.message.mymessage.AdvertActivity;
import com.dorromex.singlegroup.ui.message.mymessage.SysMessageInfoActivity;
import com.dorromex.singlegroup.ui.message.mymessage.SysMessageListActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.util.Constants;
import com.dorromex.singlegroup.widget.PtrLayout;
import com.dorromex.singlegroup.widget.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.dorromex.singlegroup.ui.home.HomeTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends AppTest {

    private static IYWConversationService conversations(LoginBean user) {
        // Each user gets the IM kit instance keyed by their IM account name and the app key, so
        // two users in one test talk through two separate conversation services.
        return YWAPI.getIMKitInstance(user.getUser_emchat_name(), Constants.APPKEY).getConversationService();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass changes the passed Intent itself, so an Intent started by one screen can be
        // opened as the given class.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The applicant asks, as the profile's greeting screen does; the one asked answers when accept is set. */
    private static void befriend(LoginBean applicant, LoginBean user, boolean accept) throws Exception {
        // The application is posted as the applicant, addressed to the given user.
        post("User/Friend/post_apply_friend", "token", applicant.getToken(), "user_friend_id", user.getUser_id(), "friend_apply_msg", "你好");
        if (accept) {
            // Approval fetches the user's pending list and approves its first entry with type "1";
            // which entry comes first depends on the order the server returns.
            List<?> applies = (List<?>) post("User/Friend/get_apply_friends_list", "token", user.getToken()).get("data");
            post("User/Friend/reviewed_friends", "token", user.getToken(), "type", "1",
                    "friend_apply_id", (String) ((Map<?, ?>) applies.get(0)).get("friend_apply_id"));
        }
    }

    private static LoginBean named(String nick) throws Exception {
        LoginBean user = loggedInUser(newPhone(), "secret1");
        // The nickname is set on the server's stored record after registration, so later lists
        // show it.
        server.store.userById(user.getUser_id()).put("user_nick_name", nick);
        return user;
    }

    /**
     * Clicks and lets the clock run until the click started a screen (waiting without the clock
     * would spin on a refresh frame's animation).
     */
    private static Intent tap(Activity activity, View view) throws Exception {
        view.performClick();
        return started(activity);
    }

    private static Intent started(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        // Once an Intent is caught, the short-circuit keeps it. settle keeps calling the condition
        // after it holds, and another getNextStartedActivity call would take the next Intent off
        // the queue or put null in the slot.
        settle(() -> started[0] != null || (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static View row(RecyclerView rv, int i) throws Exception {
        settle(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static <T extends Fragment> T page(MainActivity main, Class<T> type) throws Exception {
        Object[] page = new Object[1];
        settle(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // The last fragment that matches and has a view wins; a non-matching fragment
                // leaves the slot as it was.
                page[0] = type.isInstance(f) && f.getView() != null ? f : page[0];
            }
            return page[0] != null;
        });
        return type.cast(page[0]);
    }

    @Test
    public void conversationListShowsLatestMessagePinsDeletesAndOpensChat() throws Exception {
        LoginBean friend = loggedInUser(newPhone(), "secret1");
        LoginBean me = loggedInUser(newPhone(), "secret1");
        // friend sends me one text, so my conversation list should hold one entry with one unread
        // message.
        conversations(friend).conversationWith(me.getUser_emchat_name(), Constants.APPKEY).sendMessage(YWMessage.createTextMessage("在吗"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_message).performClick();
        ListView list = ((PullToRefreshListView) page(main, CustormConversationFragment.class).getView()
                .findViewById(R.id.message_list)).getRefreshableView();
        settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row is inflated straight from the adapter, so its text can be read without the list
        // laying out its children.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(friend.getUser_emchat_name(), text(row, R.id.tv_name));
        assertEquals("在吗", text(row, R.id.tv_content));
        assertEquals("1", text(row, R.id.tv_unread));

        YWConversation conversation = conversations(me).getConversationList().get(0);
        // The first menu item toggles pinning: the first long press offers to pin, the second
        // offers to unpin, and isTop follows after each.
        String[] menu = {"置顶", "取消置顶"};
        for (int i = 0; i < 2; i++) {
            list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(menu[i], dialog.getListView().getAdapter().getItem(0));
            shadowOf(dialog).clickOnItem(0);
            assertEquals(i == 0, conversation.isTop());
        }
        // A plain tap on the row starts the IM chat with the friend as target.
        list.performItemClick(row, 0, 0);
        Intent chat = started(main);
        assertEquals(WxChattingActvity.class.getName(), chat.getComponent().getClassName());
        assertEquals(friend.getUser_emchat_name(), chat.getStringExtra("target"));

        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        // The second menu item deletes the conversation, which leaves the list empty.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void chatShowsOnBothSidesAndReadingClearsUnread() throws Exception {
        LoginBean friend = loggedInUser(newPhone(), "secret1");
        LoginBean me = loggedInUser(newPhone(), "secret1");
        WxChattingActvity chat = open(WxChattingActvity.class, YWAPI.getIMKitInstance(me.getUser_emchat_name(), Constants.APPKEY)
                .getChattingActivityIntent(friend.getUser_emchat_name()));
        type(chat, R.id.aliwx_chat_input, "周末见");
        click(chat, R.id.aliwx_chat_send);
        // The sender's own message is shown with a prefix before its text.
        assertEquals("我: 周末见", ((ListView) chat.findViewById(R.id.aliwx_chat_messages)).getAdapter().getItem(0));
        assertEquals("周末见", conversations(me).getConversationList().get(0).getLatestContent());
        YWConversation received = conversations(friend).getConversationList().get(0);
        // received is held on to, so the later check sees this same conversation drop to zero
        // unread once friend opens the chat.
        assertEquals(1, received.getUnreadCount());

        open(WxChattingActvity.class, YWAPI.getIMKitInstance(friend.getUser_emchat_name(), Constants.APPKEY)
                .getChattingActivityIntent(me.getUser_emchat_name()));
        assertEquals(0, received.getUnreadCount());
    }

    @Test
    public void friendsAreSortedByLetterAndOpenChatOrProfile() throws Exception {
        // Nicknames mixing Chinese, Latin letters and digits exercise the letter grouping.
        LoginBean[] friends = {named("张三"), named("abc"), named("123"), named("李四")};
        LoginBean applicant = loggedInUser(newPhone(), "secret1");
        LoginBean me = loggedInUser(newPhone(), "secret1");
        for (LoginBean friend : friends) {
            // Each of the four asks me and is accepted. The extra applicant's request stays
            // pending, so four friends and one waiting application are expected.
            befriend(friend, me, true);
        }
        befriend(applicant, me, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_message).performClick();
        settle(() -> main.findViewById(R.id.tv_myfriend) != null);
        main.findViewById(R.id.tv_myfriend).performClick();
        MyFriendFragment page = page(main, MyFriendFragment.class);
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        settle(() -> rv.getAdapter().getItemCount() == 4);
        StringBuilder shown = new StringBuilder();
        for (SortModel friend : ((ContactAdapter) rv.getAdapter()).getData()) {
            shown.append(friend.getSortLetters()).append(friend.getFriend_alias()).append(' ');
        }
        // Friends are grouped by sort letter from A to Z, and a name starting with a digit goes
        // under "#" after all the letters. For these four the order is abc, 李四, 张三, 123.
        assertEquals("Aabc L李四 Z张三 #123 ", shown.toString());
        // Row 0 shows its letter as a group header.
        assertEquals("A", text(row(rv, 0), R.id.catalog));
        // The request left pending by applicant shows as one new application.
        assertEquals("1", ((TextView) page.getView().findViewById(R.id.tv_addfriendnotify)).getText().toString());

        // Row 2 is friends[0]; a tap on the row opens the chat with them.
        Intent chat = tap(main, row(rv, 2));
        assertEquals(friends[0].getUser_emchat_name(), chat.getStringExtra("target"));
        // A tap on the avatar of row 1, friends[3], opens their profile instead, keyed by IM
        // account name.
        Intent profile = tap(main, row(rv, 1).findViewById(R.id.m_head));
        assertEquals(PersonalDataActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(friends[3].getUser_emchat_name(), profile.getStringExtra("user_emchat_name"));
    }

    @Test
    public void acceptingMakesBothFriendsAndDeletingDropsTheApplication() throws Exception {
        LoginBean first = named("小明");
        LoginBean second = named("小红");
        LoginBean me = loggedInUser(newPhone(), "secret1");
        befriend(first, me, false);
        FriendApplyActivity applies = open(FriendApplyActivity.class, new Intent());
        RecyclerView rv = applies.findViewById(R.id.rv);
        View row = row(rv, 0);
        assertEquals("小明", text(row, R.id.tv_nickname));
        assertEquals("你好", text(row, R.id.tv_msg));
        // Accepting in the list must make the friendship mutual, so the applicant's own friend
        // list is read next.
        row.findViewById(R.id.btn_apply).performClick();
        settle(() -> "已同意".equals(ShadowToast.getTextOfLatestToast()));
        List<?> friendsOfFirst = (List<?>) post("User/Friend/get_user_friend_list", "token", first.getToken()).get("data");
        assertEquals(me.getUser_id(), ((Map<?, ?>) friendsOfFirst.get(0)).get("user_friend_id"));
        // The button label changes after accepting, once the row is drawn again.
        settle(() -> "已同意".equals(text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.btn_apply)));

        befriend(second, me, false);
        ((PtrLayout) applies.findViewById(R.id.ptr)).autoRefresh(true);
        // After the second application arrives and the pull refresh runs, it is listed first,
        // above the accepted one, and is still unanswered.
        settle(() -> "小红".equals(text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_nickname)));
        assertEquals("同意", text(row(rv, 0), R.id.btn_apply));
        // A long press asks to delete the application, and the dialog's positive button confirms
        // it.
        row(rv, 0).performLongClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        List<?> left = (List<?>) post("User/Friend/get_apply_friends_list", "token", me.getToken()).get("data");
        // Only the earlier, accepted application is left, and deleting the other one gave second
        // no friend.
        assertEquals(1, left.size());
        assertEquals(0, ((List<?>) post("User/Friend/get_user_friend_list", "token", second.getToken()).get("data")).size());
    }

    @Test
    public void anEmptySecondPageKeepsTheFullFirstOne() throws Exception {
        LoginBean[] applicants = new LoginBean[10];
        // Ten applicants each send one request, so the first page is full.
        for (int i = 0; i < 10; i++) {
            applicants[i] = loggedInUser(newPhone(), "secret1");
        }
        LoginBean me = loggedInUser(newPhone(), "secret1");
        for (LoginBean applicant : applicants) {
            befriend(applicant, me, false);
        }
        RecyclerView rv = open(FriendApplyActivity.class, new Intent()).findViewById(R.id.rv);
        row(rv, 0);
        // Scrolling to the last row makes the adapter ask for the next page, which is empty. The
        // test waits until loading ends, then checks that the ten rows were kept.
        rv.scrollToPosition(9);
        row(rv, 9);
        settle(() -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).isLoading());
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void addFriendSearchOpensTheUsersProfile() throws Exception {
        LoginBean other = named("寻找的人");
        loggedInUser(newPhone(), "secret1");
        AddFriendsActivity add = open(AddFriendsActivity.class, new Intent());
        assertEquals("添加好友", ((TextView) add.findViewById(R.id.tvTitle)).getText().toString());
        View search = add.findViewById(R.id.m_search);
        // The search term is a prefix of the nickname.
        type(add, R.id.m_search, "寻找");
        shadowOf(add).setCurrentFocus(search);
        // The search field acts on an Enter key press while focused, so focus is set first and the
        // key is sent to the field.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent results = waitForStarted(add);
        // The results screen receives the typed term as "name".
        assertEquals("寻找", results.getStringExtra("name"));

        AddTwoFriendActivity found = open(AddTwoFriendActivity.class, results);
        RecyclerView rv = found.findViewById(R.id.rv);
        Intent profile = tap(found, row(rv, 0));
        assertEquals(PersonalDataActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other.getUser_id(), profile.getStringExtra("user_id"));
    }

    @Test
    public void noticesOpenTheirDetailOrTheApplicationsAndClear() throws Exception {
        LoginBean applicant = named("小刚");
        LoginBean me = loggedInUser(newPhone(), "secret1");
        befriend(applicant, me, false);
        SysMessageListActivity mine = open(SysMessageListActivity.class, new Intent().putExtra("type_id", 1));
        RecyclerView rv = mine.findViewById(R.id.rv_list);
        // The notice about a friend application opens the applications screen, and its text begins
        // with the applicant's nickname.
        assertEquals(FriendApplyActivity.class.getName(), tap(mine, row(rv, 0)).getComponent().getClassName());
        assertTrue(text(row(rv, 0), R.id.txt_content).startsWith("小刚"));
        // Clearing asks for confirmation in a dialog. Afterwards the list settles at one item with
        // the edit button hidden, and the server returns no notices of type 1.
        click(mine, R.id.btnEdit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle(() -> rv.getAdapter().getItemCount() == 1 && mine.findViewById(R.id.btnEdit).getVisibility() != View.VISIBLE);
        assertEquals(0, ((List<?>) post("Api/Push/get_push_list", "token", me.getToken(), "type", "1").get("data")).size());

        SysMessageListActivity notices = open(SysMessageListActivity.class, new Intent().putExtra("type_id", 2));
        RecyclerView list = notices.findViewById(R.id.rv_list);
        Intent info = tap(notices, row(list, 0));
        // This test creates no type 2 notice; the first one listed carries push history id "1".
        assertEquals("1", info.getStringExtra("push_history_id"));
        SysMessageInfoActivity detail = open(SysMessageInfoActivity.class, info);
        // Once loaded, the detail screen holds one child view in sys_message_info.
        settle(() -> ((android.view.ViewGroup) detail.findViewById(R.id.sys_message_info)).getChildCount() == 1);
        Map<?, ?> read = (Map<?, ?>) ((List<?>) post("Api/Push/get_push_list", "token", me.getToken(), "type", "2").get("data")).get(0);
        // Opening the detail marks the notice read; the parsed reply holds the flag as the double
        // 1.0.
        assertEquals(1.0, read.get("is_read"));
    }

    @Test
    public void giftFromTheChatIsRecordedAndSentAsMessage() throws Exception {
        LoginBean friend = loggedInUser(newPhone(), "secret1");
        LoginBean me = loggedInUser(newPhone(), "secret1");
        WxChattingActvity chat = open(WxChattingActvity.class, YWAPI.getIMKitInstance(me.getUser_emchat_name(), Constants.APPKEY)
                .getChattingActivityIntent(friend.getUser_emchat_name()));
        click(chat, R.id.aliwx_chat_operation);
        Intent shop = waitForStarted(chat);
        // The operation button opens the gift shop for the chat's partner, passing their IM
        // account name.
        assertEquals(friend.getUser_emchat_name(), shop.getStringExtra("user_emchat_name"));
        // Left once before: the shop it was has stopped listening, so the gift is sent once
        Robolectric.buildActivity(GiftListActivity.class, new Intent(shop).setClass(RuntimeEnvironment.getApplication(), GiftListActivity.class))
                .setup().destroy();
        GiftListActivity gifts = open(GiftListActivity.class, shop);
        RecyclerView rv = gifts.findViewById(R.id.rv);
        // Row 1 is the chosen gift. After sending, the test waits for the success toast and for
        // the gift's message in friend's conversation.
        row(rv, 1).performClick();
        gifts.findViewById(R.id.btn_send).performClick();
        settle(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        settle(() -> "[礼物]玫瑰".equals(conversations(friend).getConversationList().get(0).getLatestContent()));
        // Runs any work still due, so a second send from the destroyed shop would show up in the
        // count below.
        runDue();
        assertEquals(1, conversations(friend).getConversationList().get(0).getMessages().size());
        // The newest gift_record row must be addressed to friend.
        Map<String, Object> record = server.store.table("gift_record").get(server.store.table("gift_record").size() - 1);
        assertEquals(friend.getUser_id(), record.get("to_user_id"));
        // The shop finishes itself after a successful send.
        assertTrue(gifts.isFinishing());
    }

    @Test
    public void advertRowsOpenTheirLink() throws Exception {
        // The list is opened with type 5, and its title is checked; its first row opens a
        // WebViewActivity with the row's link.
        AdvertActivity adverts = open(AdvertActivity.class, new Intent().putExtra("type", 5));
        assertEquals("都在看", ((TextView) adverts.findViewById(R.id.tvTitle)).getText().toString());
        Intent web = tap(adverts, row((RecyclerView) adverts.findViewById(R.id.rv), 0));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/tips", web.getStringExtra("url"));
    }
}
