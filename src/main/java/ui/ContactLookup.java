/*
 * Looks up one phone number in the Android contacts and call-log content providers and shapes the
 * rows into maps and lists for display. getContactInfo resolves its number to a contact id and
 * stores it in contactId, and getContactDetails reads that field, so details come back as an empty
 * list until getContactInfo has found a contact. getContactCallLogStats does not use that state:
 * it matches the call log on the number held by the instance.
 */
package ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads a number's contact details and call-log figures from the phone's providers. Each getter
 * returns null when its lookup fails, and an empty result when the number has no data.
 */
public class ContactLookup {
    public String number;
    public Context context;
    /**
     * Set by getContactInfo to the matched contact's row id, or to 0 when nothing matched;
     * getContactDetails will not query while it is not positive.
     */
    public long contactId = 0;

    public ContactLookup(String number, Context context) {
        this.number = number;
        this.context = context;
    }

    /** "contactID" ("0" for a number that is no contact), "name", "image_uri", "lookup_key" and "emails". */
    public HashMap<String, String> getContactInfo(String number) {
        HashMap<String, String> info = new HashMap<>();
        ContentResolver resolver = context.getContentResolver();
        // The number is percent-encoded so characters such as '+' or '#' stay inside one path
        // segment of the PhoneLookup filter URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] columns = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.PHOTO_URI, ContactsContract.PhoneLookup.LOOKUP_KEY};
        try (Cursor cursor = resolver.query(uri, columns, null, null, null)) {
            // Only the first match is used when several contacts share the number. With no match
            // the id is 0, and the fields below fall back to an empty name and a null image and
            // key. Each call that reaches this line overwrites the shared id.
            contactId = cursor.moveToFirst() ? cursor.getLong(0) : 0;
            info.put("contactID", String.valueOf(contactId));
            info.put("name", contactId > 0 ? cursor.getString(1) : "");
            info.put("image_uri", contactId > 0 ? cursor.getString(2) : null);
            info.put("lookup_key", contactId > 0 ? cursor.getString(3) : null);
            StringBuilder emails = new StringBuilder();
            if (contactId > 0) {
                // Emails come from a second query on the Email data table, keyed by the contact
                // id, and it runs only for a found contact.
                try (Cursor mails = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS},
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                        new String[]{String.valueOf(contactId)}, null)) {
                    while (mails.moveToNext()) {
                        // The separator goes before every address except the first, so addresses A
                        // and B give "A -- B", and a contact with no address gives an empty
                        // string.
                        emails.append(emails.length() > 0 ? " -- " : "").append(mails.getString(0));
                    }
                }
            }
            info.put("emails", emails.toString());
            return info;
        } catch (Exception e) {
            // Any failure, including a provider that returns no cursor, gives null rather than a
            // partly filled map.
            return null;
        }
    }

    /** The phones of the contact found by getContactInfo, as pairs of type label and number. */
    public ArrayList<String> getContactDetails() {
        ArrayList<String> phones = new ArrayList<>();
        // Without a contact from getContactInfo there is nothing to query, so the result is an
        // empty list, not null.
        if (contactId <= 0) return phones;
        String[] columns = {ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.LABEL, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                columns, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{String.valueOf(contactId)}, null)) {
            // Each phone row adds two entries, so the list alternates label and number, like
            // [label1, number1, label2, number2]. getTypeLabel turns the TYPE code into a readable
            // label and uses the row's LABEL text for the custom type.
            while (cursor.moveToNext()) {
                phones.add(ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(),
                        cursor.getInt(0), cursor.getString(1)).toString());
                phones.add(cursor.getString(2));
            }
            return phones;
        } catch (Exception e) {
            return null;
        }
    }

    /** Counts and durations (seconds) of this number's calls in the call log. */
    public HashMap<String, Long> getContactCallLogStats() {
        // Both arrays are indexed by the call-log TYPE code, so slots 1 to 3 hold incoming,
        // outgoing and missed calls and slot 0 stays unused.
        long[] calls = new long[4], durations = new long[4];
        String[] columns = {CallLog.Calls.TYPE, CallLog.Calls.DURATION};
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, columns,
                CallLog.Calls.NUMBER + " = ?", new String[]{number}, null)) {
            while (cursor.moveToNext()) {
                int type = cursor.getInt(0);
                // Other types, such as voicemail or rejected calls, are skipped, and this also
                // keeps the index inside the four-slot arrays.
                if (type < 1 || type > 3) continue;
                calls[type]++;
                durations[type] += cursor.getLong(1);
            }
        } catch (Exception e) {
            return null;
        }
        HashMap<String, Long> stats = new HashMap<>();
        stats.put("incomeCalls", calls[CallLog.Calls.INCOMING_TYPE]);
        stats.put("incomeDuration", durations[CallLog.Calls.INCOMING_TYPE]);
        stats.put("outCalls", calls[CallLog.Calls.OUTGOING_TYPE]);
        stats.put("outDuration", durations[CallLog.Calls.OUTGOING_TYPE]);
        stats.put("missedCalls", calls[CallLog.Calls.MISSED_TYPE]);
        stats.put("totalCalls", calls[CallLog.Calls.INCOMING_TYPE] + calls[CallLog.Calls.OUTGOING_TYPE]
                + calls[CallLog.Calls.MISSED_TYPE]);
        // Missed calls count toward totalCalls but not toward totalDuration: incoming calls of 30
        // s and 10 s plus one missed call give totalCalls 3 and totalDuration 40.
        stats.put("totalDuration", durations[CallLog.Calls.INCOMING_TYPE] + durations[CallLog.Calls.OUTGOING_TYPE]);
        return stats;
    }
}
