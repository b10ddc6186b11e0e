/*
 * Bundles several callbacks in one class, with the mode fixed at construction choosing how apply
 * and h behave. apply reads a Cursor: mode 3 turns rows into built objects, and every other mode
 * concatenates the column 0 blobs into one array. c reads one JSON object into a builder, and d
 * returns a fixed value. When enabled, h either registers three report handlers (mode 1) or
 * installs the uncaught exception handler and uploads stored crash shield reports (other modes). e
 * does no work on the tab.
 */
package app.onboarding;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import bb.l0_2;
import bb.u_2;
import bb.x_2;
import bb.y_2;

import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import qb.p0_2;
import qb.q0_2;
import qb.s;

import sc.q_2;

public final class MultiModeCallback implements com.google.android.material.tabs.d_2.b_2, s.a_2, q_2.a_2, oh.a_2.a_3, pe.a_2 {
    /**
     * Selects the branch: 3 matters only in apply and 1 only in h; every other value takes the
     * default branch of both.
     */
    public final int mode;

    public MultiModeCallback(int i) {
        this.mode = i;
    }

    @Override
    public final void e(TabLayout.g tab) {
        int unused = ManufacturerAboutActivity.CLASS_INIT;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 3: {
                // Builds one object per row from its string, int and Base64 columns
                Cursor cursor = (Cursor) obj;
                ic.b_2 unused = q_2.g;
                // An empty cursor yields an empty list; column 0 is not read in this mode.
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    lc.j_2.a_2 builder = lc.s.a();
                    builder.b(cursor.getString(1));
                    builder.c(vc.a_2.b(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null column stays null; otherwise flag 0 means Base64.DEFAULT decoding,
                    // which throws IllegalArgumentException on malformed text.
                    builder.b = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.a());
                }
                return arrayList;
            }
            default: {
                // Joins the blob column of all rows into one array
                Cursor cursor = (Cursor) obj;
                ic.b_2 unused = q_2.g;
                ArrayList arrayList = new ArrayList();
                // The first pass keeps each blob and sums the lengths, so the result array is
                // allocated once at its exact size.
                int total = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    total += blob.length;
                }
                byte[] result = new byte[total];
                int offset = 0;
                // The second pass copies in row order: blobs of 3 and 5 bytes give a total of 8,
                // with the second copied at offset 3. No rows gives an empty array.
                for (int i = 0; i < arrayList.size(); i++) {
                    byte[] chunk = (byte[]) arrayList.get(i);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
        }
    }

    @Override
    public final Object c(JsonReader jsonReader) throws IOException {
        yh.d_2 unused = oh.a_2.a;
        nh.q_2.a_2 builder = new nh.q_2.a_2();
        jsonReader.beginObject();
        // Keys may come in any order; a repeated key overwrites the earlier value, and unknown
        // keys are skipped whole.
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "frames":
                    builder.c = oh.a_2.c(jsonReader, new u1.f_2(7));
                    continue;
                case "name": {
                    String value = jsonReader.nextString();
                    if (value == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.a = value;
                    continue;
                }
                case "importance":
                    builder.b = jsonReader.nextInt();
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override
    public final Object d(pe.g input) {
        Object unused = ji.l_2.c;
        // Returns the boxed Integer 403 whatever the input.
        return 403;
    }

    @Override
    public final void h(boolean enabled) {
        switch (this.mode) {
            case 1: {
                bb.s unusedInstance = bb.s.a;
                // Both enabled and l0_2.b() must hold; otherwise nothing is registered.
                if (enabled && l0_2.b()) {
                    s unusedManager = s.a;
                    s.b_2 crashReport = s.b_2.CrashReport;
                    // One handler per report type: CrashReport gets a mode-2 instance of this
                    // class, whose h takes the default branch, while ErrorReport and AnrReport get
                    // u1 handlers.
                    s.a(new MultiModeCallback(2), crashReport);
                    s.b_2 errorReport = s.b_2.ErrorReport;
                    s.a(new u1.e_2(5), errorReport);
                    s.b_2 anrReport = s.b_2.AnrReport;
                    s.a(new u1.f_2(5), anrReport);
                }
                return;
            }
            default:
                if (enabled) {
                    // Installs the uncaught exception handler, then sends stored crash shield reports
                    synchronized (ub.b_2.b) {
                        bb.s unusedInstance = bb.s.a;
                        if (l0_2.b()) {
                            ub.b_2.a_2.a();
                        }
                        if (ub.b_2.d != null) {
                            Log.w(ub.b_2.c, "Already enabled!");
                        } else {
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            // The new handler receives the previous default handler and is stored
                            // in ub.b_2.d, which the check above uses to detect a second enable.
                            Thread.setDefaultUncaughtExceptionHandler(ub.b_2.d = new ub.b_2(defaultUncaughtExceptionHandler));
                        }
                    }
                    s crashShieldManager = s.a;
                    if (s.c(s.b_2.CrashShield)) {
                        androidx.databinding.a_2.n = true;
                        // Reports are uploaded only when l0_2.b() holds and p0_2.y() is false; the
                        // flags set around this block do not depend on it.
                        if (l0_2.b() && !p0_2.y()) {
                            File dir = pl.i_2.o();
                            File[] files;
                            // A missing directory or a failed listing both become an empty array,
                            // so the loop below runs zero times.
                            if (dir == null) {
                                files = new File[0];
                            } else {
                                files = dir.listFiles(new sb.d_2());
                                if (files == null) {
                                    files = new File[0];
                                }
                            }
                            ArrayList list = new ArrayList<>();
                            int length = files.length;
                            int i = 0;
                            while (i < length) {
                                File reportFile = files[i];
                                i++;
                                Intrinsics.checkNotNullParameter(reportFile, "file");
                                sb.b_2 report = new sb.b_2(reportFile);
                                // Only reports for which b() is true are sent, with the report
                                // text under the crash_shield key.
                                if (report.b()) {
                                    JSONObject params = new JSONObject();
                                    try {
                                        params.put("crash_shield", report.toString());
                                        String unusedField = u_2.j;
                                        // The path is the value of bb.s.b() followed by
                                        // /instruments, e.g. a base of "abc" gives
                                        // "abc/instruments".
                                        String path = String.format("%s/instruments",
                                                Arrays.copyOf(new Object[]{bb.s.b()}, 1));
                                        Intrinsics.checkNotNullExpressionValue(path, "java.lang.String.format(format, *args)");
                                        // Each request carries its own sb.a_2 callback holding the
                                        // report; a JSONException while building params drops just
                                        // that report.
                                        list.add(u_2.c_2.h(null, path, params, new sb.a_2(report)));
                                    } catch (JSONException e) {}
                                }
                            }
                            // All requests go out as one y_2 batch, started on the executor from
                            // bb.s.c(); with no requests nothing is sent.
                            if (!list.isEmpty()) {
                                y_2 batch = new y_2(list);
                                String unusedField = u_2.j;
                                q0_2.e(batch);
                                new x_2(batch).executeOnExecutor(bb.s.c(), new Void[0]);
                            }
                        }
                        vb.a_2.b = true;
                    }
                    s threadCheckManager = s.a;
                    if (s.c(s.b_2.ThreadCheck)) {
                        int unusedThreadCheck = xb.a_2.a;
                    }
                }
                return;
        }
    }
}
