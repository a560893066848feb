/*
 * Shows the after-call screen and records the call. onCreateView reads the number, call type,
 * times and the serialized contact, statistics and phone extras from the host activity's intent,
 * then adds the call to that number's row in CallStatsTable. It then either finishes the activity
 * on an err_conID or err_details flag, or calls bindViews. bindViews fills the caller panel,
 * photo, email and edit buttons, one row per contact phone, and the statistics panel, whose
 * expanded state is kept in prefsHolder's preferences. onClick sends each button to its action,
 * and the settingsOpened flag keeps a rebuilt view from counting the same call twice.
 */
package app.aftercall.ui;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.AdConfigLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import jc.aftercall.AfterCallActivity;

import smartroid.pronouncewhoiscalling.R;

public class AfterCallFragment extends Fragment implements View.OnClickListener {
    public TextView callDurationView;
    /**
     * Keys read here are contactID, name, image_uri, emails and lookup_key; the map comes from the
     * contactID intent extra and may be null.
     */
    public HashMap<String, String> contactInfo;
    public ImageView contactImage;
    /**
     * Flat list of pairs, each a phone type label followed by its number; bindViews reads two
     * entries per row.
     */
    public ArrayList<String> contactPhones;
    /**
     * Stays 0 when no contact is known, which leaves the edit and email buttons disabled.
     */
    public long contactId = 0L;
    public TextView incomeCallsView;
    public View rootView;
    /**
     * Set to true through the activity's mainFragment when settings open; while true, neither the
     * table nor the shown totals count the call again.
     */
    public boolean settingsOpened = false;
    /**
     * 1 is incoming, 2 outgoing and 3 missed, matching the colours and icons chosen in bindViews;
     * defaults to 3 when the extra is absent.
     */
    public int callType;
    public ImageButton emailButton;
    public Vector<String> emails;
    public TextView incomeDurationView;
    /**
     * Call length in the units of the time extras, which formatDuration reads as seconds; forced
     * to 0 for missed calls and very short outgoing calls.
     */
    public int duration;
    public ImageButton editContactButton;
    public TextView totalCallsView;
    public String packageName;
    public ImageButton redialButton;
    public TextView outCallsView;
    /**
     * Totals keyed outCalls, incomeCalls, missedCalls, totalCalls, outDuration, incomeDuration and
     * totalDuration; each key must be present when analytics are shown, since a missing one fails
     * on unboxing.
     */
    public HashMap<String, Long> callStats;
    /**
     * Supplies the shared prefs and editor used for the expanded flag and the cached WhatsApp
     * check.
     */
    public AdConfigLoader prefsHolder;
    public CallStatsTable statsTable;
    public ImageButton sendMsgButton;
    public TextView callerNameView;
    public TextView numberView;
    public boolean showAnalytics = true;
    public TextView outDurationView;
    public TextView missedCallsView;
    public String phoneNumber;
    public LinearLayout phonesLayout;
    public ImageButton settingsButton;
    public TextView totalDurationView;
    public long endTime;
    public long startTime;

    public ImageButton shareButton;
    public ImageButton appButton;

    public AfterCallFragment(AdConfigLoader prefsHolder) {
        this.prefsHolder = prefsHolder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreate(savedInstanceState);
        this.rootView = inflater.inflate(R.layout.after_call_screen, container, false);
        // Every input comes from the activity's intent, so the host activity must have been
        // started with these extras.
        Intent intent = getActivity().getIntent();
        this.phoneNumber = intent.getStringExtra("Number");
        this.callType = intent.getIntExtra("type", 3);
        this.startTime = intent.getLongExtra("starttime", 0);
        this.endTime = intent.getLongExtra("endtime", 0);
        this.showAnalytics = intent.getBooleanExtra("showAnalytics", true);
        // The three err_ flags mark data the sender could not fetch; each one is reported, err_log
        // hides the statistics and the other two close the screen.
        boolean notConId = intent.getBooleanExtra("err_conID", false);
        boolean notLog = intent.getBooleanExtra("err_log", false);
        boolean notDetails = intent.getBooleanExtra("err_details", false);
        if (notConId) {
            AfterCallActivity.appHelper.sendAnalytics("use", "AfterCallReciver", "err_conID");
        }
        if (notLog) {
            AfterCallActivity.appHelper.sendAnalytics("use", "AfterCallReciver", "err_log");
        }
        if (notDetails) {
            AfterCallActivity.appHelper.sendAnalytics("use", "AfterCallReciver", "err_details");
        }
        this.contactInfo = (HashMap) intent.getSerializableExtra("contactID");
        this.callStats = (HashMap) intent.getSerializableExtra("contactLog");
        this.contactPhones = (ArrayList) intent.getSerializableExtra("contactDetails");
        if (this.contactInfo != null) {
            // Long.valueOf throws when the contactID entry is missing or not numeric.
            this.contactId = Long.valueOf(this.contactInfo.get("contactID"));
            this.duration = (int) (this.endTime - this.startTime);
            // && binds before ||, so this reads (short outgoing) or missed: an outgoing call of 3
            // gets 0, any missed call gets 0, and an incoming call of 3 keeps 3.
            if (this.duration < 5 && this.callType == 2 || this.callType == 3) {
                this.duration = 0;
            }
            this.statsTable = new CallStatsTable(getContext());
            // Skips recording once the settings screen was opened, so coming back from it does not
            // add the call a second time.
            if (!this.settingsOpened) {
                // record this call in the per-number statistics table
                CallStatsTable table = this.statsTable;
                String number = this.phoneNumber;
                int type = this.callType;
                long callDuration = this.duration;
                // Labelled block: break updateStats leaves without writing, which happens for type
                // 0, the one value the range check lets through that is not 1, 2 or 3.
                updateStats:
                if (number != null && type <= 3 && type >= 0 && callDuration >= 0L) {
                    String[] columns = {table.outCallsColumn, table.outDurationColumn, table.incomeCallsColumn,
                            table.incomeDurationColumn, table.missedCallsColumn};
                    String where = table.numberColumn + " like ?";
                    String[] whereArgs = {number};
                    // Rows are matched with LIKE, using the number itself as the pattern.
                    Cursor cursor = table.database.query(table.tableName, columns, where, whereArgs, null, null, null);
                    String[] row;
                    // Only the first matching row is read, and the cursor is closed on both
                    // branches before any write.
                    if (cursor.moveToNext()) {
                        row = new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2),
                                cursor.getString(3), cursor.getString(4)};
                        cursor.close();
                    } else {
                        cursor.close();
                        row = null;
                    }
                    if (row == null) {
                        // A number made only of spaces gets no row.
                        if (!number.trim().equals("")) {
                            int outCalls;
                            int incomeCalls;
                            long incomeDuration;
                            int missedCalls;
                            // For a new row, callDuration doubles as the outgoing duration column:
                            // an incoming call of 40 stores incomeCalls 1, incomeDuration 40 and
                            // outDuration 0, and a missed one stores missedCalls 1 with both
                            // durations 0.
                            if (type == 2) {
                                outCalls = 1;
                                incomeCalls = 0;
                                incomeDuration = 0L;
                                missedCalls = 0;
                            } else if (type != 1) {
                                if (type != 3) {
                                    break updateStats;
                                }
                                outCalls = 0;
                                missedCalls = 1;
                                callDuration = 0L;
                                incomeCalls = 0;
                                incomeDuration = 0L;
                            } else {
                                outCalls = 0;
                                incomeCalls = 1;
                                incomeDuration = callDuration;
                                callDuration = 0L;
                                missedCalls = 0;
                            }
                            ContentValues values = new ContentValues();
                            values.put(table.numberColumn, number);
                            values.put(table.outCallsColumn, outCalls);
                            values.put(table.outDurationColumn, callDuration);
                            values.put(table.incomeCallsColumn, incomeCalls);
                            values.put(table.incomeDurationColumn, incomeDuration);
                            values.put(table.missedCallsColumn, missedCalls);
                            // insertOrThrow raises SQLException on failure, which is not caught
                            // here and aborts onCreateView.
                            table.database.insertOrThrow(table.tableName, null, values);
                        }
                    } else {
                        ContentValues values = new ContentValues();
                        if (type == 2) {
                            // Counts come back as strings and are parsed here. Row indexes follow
                            // the columns array: 0 and 1 are outgoing, 2 and 3 incoming, 4 missed.
                            // A null column makes the parse throw.
                            values.put(table.outCallsColumn, Integer.parseInt(row[0]) + 1);
                            values.put(table.outDurationColumn, Long.parseLong(row[1]) + callDuration);
                        } else if (type == 1) {
                            values.put(table.incomeCallsColumn, Integer.parseInt(row[2]) + 1);
                            values.put(table.incomeDurationColumn, Long.parseLong(row[3]) + callDuration);
                        } else {
                            if (type != 3) {
                                break updateStats;
                            }
                            // Missed calls only bump the count; no duration column changes.
                            values.put(table.missedCallsColumn, Integer.parseInt(row[4]) + 1);
                        }
                        // The same LIKE filter is reused, so every row matching the number gets
                        // these values.
                        table.database.update(table.tableName, values, where, whereArgs);
                    }
                }
            }
        }
        if (notLog) {
            this.showAnalytics = false;
        }
        // finish only schedules the close, so the lines below still run; with bindViews skipped,
        // appButton stays null and the icon step ends in the catch.
        if (notConId || notDetails) {
            getActivity().finish();
        } else {
            bindViews(this.rootView);
        }
        this.packageName = getContext().getPackageName();
        try {
            // The app's own launcher icon decorates appButton; any failure leaves the layout's
            // image.
            Drawable icon = getContext().getPackageManager().getApplicationIcon(this.packageName);
            this.appButton.setImageDrawable(icon);
        } catch (Exception e) {
        }
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's settings header, which the settings button shows, so returning from
        // settings drops it again.
        getActivity().findViewById(R.id.tvSettings).setVisibility(View.GONE);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Buttons are matched by identity against the fields bindViews set, so a click before
        // bindViews matches none of them.
        if (view == this.sendMsgButton) {
            sendSms(this.phoneNumber);
        } else if (view == this.redialButton) {
            callNumber(this.phoneNumber);
        } else if (view == this.editContactButton) {
            // A contactId above 0 means a contact was resolved; otherwise the edit button is
            // disabled, so the toast only acts as a fallback.
            if (this.contactId > 0) {
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, this.contactId));
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "contact not in list", Toast.LENGTH_SHORT).show();
            }
        } else if (view == this.emailButton) {
            // emails is only created by bindViews for a contact with at least one address, and the
            // email button is enabled only then.
            if (this.emails.size() > 0) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, this.emails.toArray(new String[this.emails.size()]));
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                // resolveActivity skips the start when no installed app handles the intent, which
                // would otherwise make startActivity throw ActivityNotFoundException.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        }else if (view == this.shareButton) {
            // Shares the contact as a vCard stream built from its lookup_key, with the shown
            // caller name as the subject.
            Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, this.contactInfo.get("lookup_key"));
            Intent intshare = new Intent(Intent.ACTION_SEND);
            intshare.setType("text/x-vcard");
            intshare.putExtra(Intent.EXTRA_STREAM, uri);
            intshare.putExtra(Intent.EXTRA_SUBJECT, this.callerNameView.getText());
            startActivity(intshare);
        }else if (view == this.appButton) {
            // getLaunchIntentForPackage returns null when the package has no launcher activity.
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(this.packageName);
            if (intent != null){
                startActivity(intent);
            }
        } else if (view == null) {
            bindViews(this.rootView);
        } else if (view == this.settingsButton) {
            AfterCallActivity activity = (AfterCallActivity) getActivity();
            activity.findViewById(R.id.tvSettings).setVisibility(View.VISIBLE);
            // Marks the main fragment so that, when the back stack brings it back, the call is
            // neither stored nor counted again.
            activity.mainFragment.settingsOpened = true;
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The back-stack entry lets the back button return to this fragment.
            ft.addToBackStack("settings");
            ft.replace(R.id.lLMaster, new AfterCallSettingsFragment(), null);
            ft.commit();
        }
        // Runs after the chain above for every click, so the collapse icon is matched by id rather
        // than by a field.
        if (view.getId() == R.id.ivCollapse) {
            // spExpanded defaults to true; each tap flips it, commits it at once and shows or
            // hides llStatistics with the matching icon.
            if (this.prefsHolder.prefs.getBoolean(getString(R.string.spExpanded), true)) {
                this.prefsHolder.editor.putBoolean(getString(R.string.spExpanded), false).commit();
                this.rootView.findViewById(R.id.llStatistics).setVisibility(View.GONE);
                ((ImageView) view).setImageResource(R.drawable.expand);
                return;
            }
            this.prefsHolder.editor.putBoolean(getString(R.string.spExpanded), true).commit();
            this.rootView.findViewById(R.id.llStatistics).setVisibility(View.VISIBLE);
            ((ImageView) view).setImageResource(R.drawable.collapse);
        }
    }

    public void callNumber(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in, leaving the call to the
        // user; the resolveActivity check skips the start when nothing handles it.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public void sendSms(String number) {
        // An smsto: URI opens a messaging app addressed to the number, under the same handler
        // check.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + number));
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Looks up every view, wires the listeners and fills the views from the fields onCreateView
     * set; contactInfo must be non-null here.
     */
    public final void bindViews(View view) {
        this.numberView = (TextView) view.findViewById(R.id.number_view);
        this.outCallsView = (TextView) view.findViewById(R.id.outcalls);
        this.missedCallsView = (TextView) view.findViewById(R.id.missedcalls);
        this.incomeCallsView = (TextView) view.findViewById(R.id.incomecalls);
        this.totalCallsView = (TextView) view.findViewById(R.id.totalcalls);
        this.callerNameView = (TextView) view.findViewById(R.id.caller_name);
        this.outDurationView = (TextView) view.findViewById(R.id.outcalls_duration);
        this.incomeDurationView = (TextView) view.findViewById(R.id.incomecalls_duration);
        this.sendMsgButton = (ImageButton) view.findViewById(R.id.send_msg);
        this.redialButton = (ImageButton) view.findViewById(R.id.redial);
        this.editContactButton = (ImageButton) view.findViewById(R.id.edit_contact);
        this.totalDurationView = (TextView) view.findViewById(R.id.totalcalls_duration);
        this.emailButton = (ImageButton) view.findViewById(R.id.email_contact);
        this.contactImage = (ImageView) view.findViewById(R.id.contact_image);
        this.shareButton = (ImageButton) view.findViewById(R.id.share);
        this.appButton = (ImageButton) view.findViewById(R.id.app);
        this.settingsButton = (ImageButton) view.findViewById(R.id.settings);
        this.redialButton.setOnClickListener(this);
        this.sendMsgButton.setOnClickListener(this);
        this.editContactButton.setOnClickListener(this);
        this.emailButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.appButton.setOnClickListener(this);
        this.settingsButton.setOnClickListener(this);
        this.phonesLayout = (LinearLayout) view.findViewById(R.id.phones_view);
        view.findViewById(R.id.ivCollapse).setOnClickListener(this);
        this.callDurationView = (TextView) view.findViewById(R.id.tv_call_duration);
        this.numberView.setText(this.phoneNumber);
        // Restores the panel state saved by the collapse toggle in onClick.
        if (this.prefsHolder.prefs.getBoolean(getString(R.string.spExpanded), true)) {
            view.findViewById(R.id.llStatistics).setVisibility(View.VISIBLE);
            ((ImageView) view.findViewById(R.id.ivCollapse)).setImageResource(R.drawable.collapse);
        } else {
            view.findViewById(R.id.llStatistics).setVisibility(View.GONE);
            ((ImageView) view.findViewById(R.id.ivCollapse)).setImageResource(R.drawable.expand);
        }
        View panel = view.findViewById(R.id.name_panel);
        // Outgoing calls and any other type keep the out icon; the panel background only changes
        // for types 1 to 3.
        int callTypeImage = R.drawable.out;
        switch (this.callType) {
            case 1:
                panel.setBackgroundColor(getResources().getColor(R.color.incoming));
                callTypeImage = R.drawable.in;
                break;
            case 2:
                panel.setBackgroundColor(getResources().getColor(R.color.outgoing));
                break;
            case 3:
                panel.setBackgroundColor(getResources().getColor(R.color.missed));
                callTypeImage = R.drawable.missed;
                break;
        }
        this.callDurationView.setText(formatDuration(this.duration));
        this.callDurationView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(callTypeImage), null, null);


        BitmapFactory.decodeResource(getResources(), R.drawable.default_contact_image);
        try {
            String uri = this.contactInfo.get("image_uri");
            if (uri != null && uri.length() > 0) {
                // The photo loads from the content URI in image_uri; on IOException the stack
                // trace is printed and the layout's default image stays.
                Bitmap contactBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.parse(uri));
                if (contactBitmap != null) {
                    this.contactImage.setImageBitmap(contactBitmap);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String name = this.contactInfo.get("name");
        this.callerNameView.setText(name);
        this.numberView.setText(this.phoneNumber);
        this.emailButton.setEnabled(false);
        this.editContactButton.setEnabled(false);
        if (this.contactId > 0) {
            String emailsText = this.contactInfo.get("emails");
            // For a known contact the emails entry must exist; an empty string leaves the email
            // button disabled.
            if (emailsText.length() > 0) {
                this.emails = new Vector<>(2);
                // The addresses are joined by " -- "; that whole separator becomes one space to
                // split on, so a hyphen inside an address stays.
                StringTokenizer emailstok = new StringTokenizer(emailsText.replace(" -- ", " "), " ");
                while (emailstok.hasMoreTokens()) {
                    this.emails.add(emailstok.nextToken());
                }
                if (this.emails.size() > 0) {
                    this.emailButton.setEnabled(true);
                }
            }
            this.editContactButton.setEnabled(true);
        }
        // A found WhatsApp is cached in prefs so later screens skip the lookup; a miss is not
        // cached, so it is checked again on every bind.
        boolean whatsapp = this.prefsHolder.prefs.getBoolean("com.whatsapp", false);
        if (!whatsapp) {
            try {
                getActivity().getPackageManager().getApplicationInfo("com.whatsapp", 0);
                whatsapp = true;
                this.prefsHolder.editor.putBoolean("com.whatsapp", whatsapp).commit();
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("ooooooooo", "Whatsapp is not found");
            }
        }
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (this.contactPhones != null) {
            // Each pass consumes two entries, label then number, so the list must have even
            // length: [Mobile, n1, Work, n2] gives two rows.
            for (int i = 0; i < this.contactPhones.size(); i++) {
                LinearLayout phoneRow = (LinearLayout) inflater.inflate(R.layout.phone_row, null);
                ((TextView) phoneRow.findViewById(R.id.phone_type_view)).setText(this.contactPhones.get(i));
                i++;
                String phoneNumber = this.contactPhones.get(i);
                ((TextView) phoneRow.findViewById(R.id.phone_number)).setText(phoneNumber);
                ImageButton dialButton = phoneRow.findViewById(R.id.call_button);
                // The number is kept in the view tag, which the listener classes read back on
                // click.
                dialButton.setTag(phoneNumber);
                dialButton.setOnClickListener(new DialClickListener(this));
                ImageButton smsButton = phoneRow.findViewById(R.id.send_msg_button);
                smsButton.setTag(phoneNumber);
                smsButton.setOnClickListener(new SmsClickListener(this));
                // The WhatsApp button is only made visible and wired when the app was found.
                if (whatsapp) {
                    ImageButton whatsappButton = phoneRow.findViewById(R.id.whatsapp_button);
                    whatsappButton.setVisibility(View.VISIBLE);
                    whatsappButton.setTag(phoneNumber);
                    whatsappButton.setOnClickListener(new WhatsAppClickListener(this));
                }
                this.phonesLayout.addView(phoneRow);
            }
        }
        // Adds the current call to the totals passed in callStats and shows them; otherwise the
        // header and panel are hidden.
        if (this.showAnalytics) {
            String durationKey = "";
            String key = "";
            switch (this.callType) {
                case 2:
                    key = "outCalls";
                    durationKey = "outDuration";
                    break;
                // Missed uses one key for both count and duration and zeroes the duration, so the
                // second put adds nothing; only missedCalls and totalCalls each gain 1.
                case 3:
                    this.duration = 0;
                    key = "missedCalls";
                    durationKey = key;
                    break;
                case 1:
                    key = "incomeCalls";
                    durationKey = "incomeDuration";
                    break;
            }
            int callFlag = 1;
            // After settings were opened, the totals are shown without this call, because the flag
            // and the duration are both 0.
            if (this.settingsOpened) {
                callFlag = 0;
                this.duration = 0;
            }
            // For an incoming call of 65: incomeCalls gains 1, incomeDuration 65, totalCalls 1 and
            // totalDuration 65.
            this.callStats.put(key, this.callStats.get(key) + callFlag);
            this.callStats.put(durationKey, this.callStats.get(durationKey) + this.duration);
            this.callStats.put("totalCalls", this.callStats.get("totalCalls") + callFlag);
            this.callStats.put("totalDuration", this.callStats.get("totalDuration") + this.duration);
            this.outCallsView.setText("" + this.callStats.get("outCalls"));
            this.incomeCallsView.setText("" + this.callStats.get("incomeCalls"));
            this.missedCallsView.setText("" + this.callStats.get("missedCalls"));
            this.totalCallsView.setText("" + this.callStats.get("totalCalls"));
            this.outDurationView.setText(formatDuration(this.callStats.get("outDuration")));
            this.incomeDurationView.setText(formatDuration(this.callStats.get("incomeDuration")));
            this.totalDurationView.setText(formatDuration(this.callStats.get("totalDuration")));
            return;
        }
        view.findViewById(R.id.ll_statistics_header).setVisibility(View.GONE);
        view.findViewById(R.id.llStatistics).setVisibility(View.GONE);
    }

    /**
     * Non-positive input gives 00:00. Otherwise hours appear only when nonzero and unpadded, while
     * minutes and seconds always take two digits: 65 gives 01:05, and 3725 gives 1:02:05.
     */
    public String formatDuration(long seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        int hrs = (int) (seconds / 3600);
        // rem is the seconds left after whole hours: 3725 - 3600 = 125, which yields 2 minutes and
        // 5 seconds.
        long rem = seconds - ((hrs * 60) * 60);
        int mins = (int) (rem / 60);
        int secs = (int) (rem - (mins * 60));
        String duration = "";
        if (hrs > 0) {
            duration = String.valueOf(hrs) + ":";
        }
        if (mins < 10) {
            duration = duration + "0" + mins + ":";
        } else {
            duration = duration + mins + ":";
        }
        if (secs < 10) {
            duration = duration + "0" + secs;
        } else {
            duration = duration + secs;
        }
        return duration;
    }
}
