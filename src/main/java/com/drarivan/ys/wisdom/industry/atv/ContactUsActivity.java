/*
 * Shows the contact email, phone, link and address. Each time the screen resumes, it requests them
 * through SetNet and fills the four text fields when the reply reaches ContactUsHandler on the
 * main thread. A failed reply shows the server's message as a toast and leaves the fields
 * unchanged.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.ContactInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.SetNet;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;

import java.lang.ref.WeakReference;

public class ContactUsActivity extends BaseActivity {
    private static final int HANDLER_MSG_CONTACT_US_INFO = 1;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.email_txt)
    TextView emailTxt;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.link_txt)
    TextView linkTxt;
    @BindView(R.id.addr_txt)
    TextView addrTxt;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Created in onCreate, before onResume sends the first request that replies through it.
     */
    Handler handler;
    SetNet setNet = new SetNet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new ContactUsHandler(this);
        setContentView(R.layout.atv_contact_us);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        titleTxt.setText("联系我们");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks again on every resume, so the fields are refreshed each time the screen returns to
        // the front.
        setNet.getContantUsInfo(handler, HANDLER_MSG_CONTACT_US_INFO);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A static nested class with a weak reference, so a reply that arrives after the activity has
     * been collected is dropped instead of keeping it alive.
     */
    private static class ContactUsHandler extends Handler {
        private WeakReference<ContactUsActivity> weakReference;

        public ContactUsHandler(ContactUsActivity activity) {
            weakReference = new WeakReference<ContactUsActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ContactUsActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_MSG_CONTACT_US_INFO:
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            // The success payload is a ContactInfo. Each value is shown after a
                            // single leading space.
                            ContactInfo contactInfo = (ContactInfo) requestInfo.getObject();
                            activity.phoneTxt.setText(" " + contactInfo.getPhone());
                            activity.emailTxt.setText(" " + contactInfo.getEmail());
                            activity.linkTxt.setText(" " + contactInfo.getUrl());
                            activity.addrTxt.setText(" " + contactInfo.getSite());

                        } else {
                            // On failure the fields keep their previous text, and only the
                            // server's message is shown.
                            CustomToast.showToast(requestInfo.getMsg());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
