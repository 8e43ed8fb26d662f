/*
 * Drives the company, product and shop detail screens under Robolectric against a BackendServer
 * that each test starts fresh, and checks what each screen shows and which dialogs or intents its
 * taps produce. setUp starts the server and clears stored login info. tearDown runs queued
 * main-looper work and then stops the server. The company and row helpers wait with TestHost.await
 * until an asynchronous reply has filled the header or laid out a grid row, so tests can read
 * views directly. The audio test connects the player service by hand and follows its MediaPlayer
 * state through the shadow.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.TestHost;
import com.drarivan.ys.wisdom.industry.entry.CompanyProductInfo;
import com.drarivan.ys.wisdom.industry.service.MusicPlayService;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

import stubs.server.BackendServer;
import uk.co.senab.photoview.browse.ImagePagerActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The company detail screen (header, product grid, call, audio), the product detail and the
 * shop detail, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /**
     * Replaced in every setUp and stopped in tearDown, so no test sees another's server.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestHost.backend();
        // Tests start logged out, whatever an earlier test stored.
        new UserInfoShared().clearLoginInfo();
    }

    @After
    public void tearDown() {
        // Queued main-looper work runs before the server goes away.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** Opens the company screen as the company list rows do and waits for the reply. */
    private ActivityController<CompanyDetailActivity> company(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class);
        // The id picks the server record: 1 has two products and audio, 2 has neither, and 999
        // makes the server answer with an error.
        intent.putExtra(CompanyDetailActivity.COMPANY_ID, id);
        ActivityController<CompanyDetailActivity> controller = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup();
        CompanyDetailActivity activity = controller.get();
        // setup() returns before the reply is handled; waiting until the header's companyInfo is
        // set lets callers read header texts and the adapter at once.
        TestHost.await(() -> activity.headLayout.companyInfo != null);
        return controller;
    }

    /** The laid-out row of the app adapter's item {@code i} (the header is row 0). */
    private RecyclerView.ViewHolder row(CompanyDetailActivity activity, int i) {
        // The header takes adapter position 0, so item i sits at position i + 1. Scrolling there
        // makes the recycler lay the row out, because findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        activity.xRecyclerView.scrollToPosition(i + 1);
        TestHost.await(() -> activity.xRecyclerView.findViewHolderForAdapterPosition(i + 1) != null);
        return activity.xRecyclerView.findViewHolderForAdapterPosition(i + 1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void companyShowsHeaderAndProductGrid() {
        CompanyDetailActivity activity = company(1).get();

        // The leading space belongs to the displayed value.
        assertEquals(" 东坪镇茶园路8号", text(activity.headLayout, R.id.company_addr_txt));
        assertEquals(" 0731-8800001", text(activity.headLayout, R.id.company_phone_txt));
        // Line breaks are stripped before comparing, so only the indent spaces and the text itself
        // must match.
        assertEquals("      东坪生态茶业拥有高山有机茶园三千亩，主产绿茶与红茶。",
                text(activity.headLayout, R.id.company_introduction_txt).replace("\n", ""));
        assertEquals(2, activity.rcvAdp.getItemCount());
        // The two products fill a grid two columns wide.
        assertEquals(2, ((GridLayoutManager) activity.xRecyclerView.getLayoutManager()).getSpanCount());
        View first = row(activity, 0).itemView;
        assertEquals("高山有机绿茶", text(first, R.id.name_txt));
        // Currency sign, amount and unit are joined with no separator.
        assertEquals("￥168.00盒", text(first, R.id.price_txt));
        // Company 1 has audio, so the play button shows.
        assertEquals(View.VISIBLE, activity.playIgb.getVisibility());
    }

    /** A failed first load shows the server's message, then the error view in place of the loading view. */
    @Test
    public void unknownCompanyShowsServerMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class);
        intent.putExtra(CompanyDetailActivity.COMPANY_ID, 999);
        CompanyDetailActivity activity = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();

        // The toast carries the message from the server's error reply for id 999.
        TestHost.await(() -> "企业不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Advancing 5 s of looper time lets the later switch from the loading view to the error
        // view run.
        TestHost.runFor(5000);
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
    }

    @Test
    public void tappingPhoneAsksThenDials() {
        CompanyDetailActivity activity = company(1).get();

        activity.headLayout.findViewById(R.id.company_phone_txt).performClick();
        // The tap opens a confirmation dialog first; no intent is started until its positive
        // button is pressed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否拨打电话：0731-8800001", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work posted by the button click before the started intent is read.
        ShadowLooper.idleMainLooper();

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals(Uri.parse("tel:0731-8800001"), dial.getData());
    }

    @Test
    public void playButtonPlaysStopsAndPauseStops() {
        // The App binds the player service in onCreate; connect it as Android would.
        MusicPlayService service = Robolectric.buildService(MusicPlayService.class).create().get();
        // Every connection the application has bound gets this service's binder, so the App and
        // the test share one service and one MediaPlayer. The list is copied before the callbacks
        // run.
        for (ServiceConnection connection : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections())) {
            connection.onServiceConnected(new ComponentName(RuntimeEnvironment.getApplication(), MusicPlayService.class),
                    service.onBind(new Intent()));
        }
        // The voice URL is read from the server's audio record 1 rather than written out here.
        String voice = server.record("audios", 1).get("scenicVoice").getAsString();
        // Registers a 60 000 ms duration and no preparation delay for that source;
        // ShadowMediaPlayer does not know how to handle a data source it has no media info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<CompanyDetailActivity> controller = company(1);
        CompanyDetailActivity activity = controller.get();
        MediaPlayer player = service.getmMediaPlayer();

        // Taps alternate: start the voice, stop it, start it again; pausing the screen then stops
        // the player.
        activity.playIgb.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(DataSource.toDataSource(voice), shadowOf(player).getDataSource());

        activity.playIgb.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());

        activity.playIgb.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(service.isPlaying());
        controller.pause();
        // onPause, run by controller.pause(), leaves the player STOPPED.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
    }

    @Test
    public void companyWithoutAudioHidesPlayButton() {
        CompanyDetailActivity activity = company(2).get();

        assertEquals(View.GONE, activity.playIgb.getVisibility());
        // Company 2 has no products, so the grid adapter is empty.
        assertEquals(0, activity.rcvAdp.getItemCount());
    }

    @Test
    public void productOpensProductDetail() {
        CompanyDetailActivity activity = company(1).get();

        // Item 1 is the second product; its parent_layout receives the click.
        row(activity, 1).itemView.findViewById(R.id.parent_layout).performClick();
        // peek leaves the intent queued for the next line.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        // The product travels as a Serializable CompanyProductInfo extra; product 2 is the one
        // tapped.
        assertEquals(2, ((CompanyProductInfo) intent.getSerializableExtra(ProductDetailActivity.PRODUCT_INFO)).getProductId());
        ProductDetailActivity detail = TestHost.next(activity, ProductDetailActivity.class);

        assertEquals("东坪红茶", text(detail.getWindow().getDecorView(), R.id.title_txt));
        assertEquals("价格：￥128.00罐", text(detail.getWindow().getDecorView(), R.id.product_price_txt));
        assertEquals("全发酵工艺，蜜香浓郁。", text(detail.getWindow().getDecorView(), R.id.company_introduction_txt));
        String det = text(detail.getWindow().getDecorView(), R.id.product_info_txt);
        // The detail text must contain the sentence and no literal <p> tag, so the markup is not
        // shown as raw text. det is the failure message, so a mismatch prints the actual text.
        assertTrue(det, det.contains("产地：本县高山茶园。") && !det.contains("<p>"));
    }

    @Test
    public void detailsWithoutTheirExtraSaySoAndClose() {
        // Started with no extra, each detail screen shows its own failure toast and finishes
        // during setup.
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class).setup().get();
        assertEquals("获取产品信息失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(product.isFinishing());

        BusinessDetailActivity business = Robolectric.buildActivity(BusinessDetailActivity.class).setup().get();
        assertEquals("电商信息获取失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(business.isFinishing());
    }

    @Test
    public void shopDetailShowsFieldsAndOpensPicturesAndWeb() {
        // The shop list opens the detail from a row, as the user does.
        BusinessListActivity list = Robolectric.buildActivity(BusinessListActivity.class).setup().get();
        // Waits until the shop list has laid out its first row from the server's reply.
        TestHost.await(() -> list.xRecyclerView.findViewHolderForAdapterPosition(0) != null);
        list.xRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_layout).performClick();
        BusinessDetailActivity detail = TestHost.next(list, BusinessDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        // Logo and certificate URLs come from shop record 1 and are compared with the pager
        // extras.
        String logo = server.record("shops", 1).get("logo").getAsString();
        String cert = server.record("shops", 1).get("corpCertification").getAsString();

        assertEquals("东坪生态茶业旗舰店", text(root, R.id.company_name_txt));
        assertEquals("http://www.example.com/shop1", text(root, R.id.company_web_txt));
        assertEquals("东坪生态茶业官方网店，产地直发。", text(root, R.id.company_introduction_txt));

        root.findViewById(R.id.company_logo_igv).performClick();
        Intent pager = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // One picture is passed as a one-element urls array, opened at index 0.
        assertArrayEquals(new String[]{logo}, pager.getStringArrayExtra("urls"));
        assertEquals(0, pager.getIntExtra("index", -1));

        // Runs work the previous tap posted before the next tap.
        ShadowLooper.idleMainLooper();
        root.findViewById(R.id.company_code_igv).performClick();
        assertArrayEquals(new String[]{cert}, shadowOf(detail).getNextStartedActivity().getStringArrayExtra("urls"));

        ShadowLooper.idleMainLooper();
        root.findViewById(R.id.company_web_txt).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("http://www.example.com/shop1"), web.getData());
        // Opening the web page leaves the detail screen running.
        assertFalse(detail.isFinishing());
    }
}
