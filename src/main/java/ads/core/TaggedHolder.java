/*
 * Packs many unrelated roles into one class. Each constructor stores a numeric tag and fills the
 * two untyped slots, and each interface method casts those slots to the types its matching
 * constructor stored. Calling a method on an instance built by another constructor therefore ends
 * in ClassCastException or wrong behaviour, so callers must pair each constructor with its
 * methods. The roles include binding SQL arguments, parsing a transport-stream program table,
 * Reed–Solomon encoding, mediation load callbacks, native view click and touch forwarding,
 * building track candidates and creating extractors by reflection. Only dispatchTo, dispatch and
 * onError branch on the tag itself.
 */
package ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.ch;
import com.google.android.gms.internal.ads.dm;
import com.google.android.gms.internal.ads.e10;
import com.google.android.gms.internal.ads.eh;
import com.google.android.gms.internal.ads.ep;
import com.google.android.gms.internal.ads.fi;
import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.gm;
import com.google.android.gms.internal.ads.hg;
import com.google.android.gms.internal.ads.nc;
import com.google.android.gms.internal.ads.ph;
import com.google.android.gms.internal.ads.s0_2;
import com.google.android.gms.internal.ads.sg;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.t_2;
import com.google.android.gms.internal.ads.ub;
import com.google.android.gms.internal.ads.up;
import com.google.android.gms.internal.ads.w7;
import com.google.android.gms.internal.ads.wm;
import com.google.android.gms.internal.ads.yg;
import com.google.android.gms.internal.ads.z4;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import wrap.WrappedObject;
import reedsolomon.GaloisField;
import reedsolomon.GaloisPoly;
import sqliteframework.FrameworkProgram;
import sqlitequery.SqlProgram;
import sqlitequery.SqlQuery;

// Multi-purpose holder: the type tag decides what the two slots hold and which role is active.
public final class TaggedHolder implements SqlQuery, SectionConsumer, MediationAdLoadCallback,  bf, ResultForwarder, AdapterProvider, HtmlLoadListener, RemoteCommand, wm, NativeViewDelegate, TrackInfoFactory {

    /**
     * Set by the chosen constructor, with values 0 through 28 used here. The int constructor takes
     * the tag from its caller, so any value can appear there.
     */
    public int type;
    /**
     * What this holds depends on the tag. For example, tag 3 keeps a 4-byte BitBuffer scratch area
     * here and tag 28 keeps a GaloisField.
     */
    public Object first;
    /**
     * Also tag-dependent. Examples: the SQL argument array for tag 2, the generator cache list for
     * tag 28, and the missing-class flag for tag 27.
     */
    public Object second;

    /**
     * Tag 9 layout, which initialize depends on: a Context in first and the ad unit id in second.
     */
    public TaggedHolder(Context context, String adUnitId) {
        this.type = 9;

        this.first =context;
        this.second =adUnitId;
    }
    /**
     * Copies only the keys listed in flags, in flag order, into a fresh sparse array.
     * requireNonNull fails fast if the source array lacks any listed key, so getEntry never sees a
     * missing mapped value.
     */
    public TaggedHolder(FlagCollection flags, SparseArray array) {
        this.type = 21;

        this.first =flags;
        SparseArray array2 = new SparseArray(flags.size());
        for(int i = 0; i < flags.size(); ++i) {
            int key = flags.get(i);
            Object val = array.get(key);
            Objects.requireNonNull(val);
            array2.append(key, val);
        }

        second =array2;
    }
    /**
     * Tag 10 pairs with dispatchTo, which calls the success handler, and onError, which calls the
     * failure handler.
     */
    public TaggedHolder(SuccessHandler successHandler, FailureHandler failureHandler) {
        this.type = 10;

        this.first =successHandler;
        this.second = failureHandler;
    }
    /**
     * Tag 2 is the layout bindTo reads; args may be null.
     */
    public TaggedHolder(String sql, Object[] args) {
        this.type = 2;

        this.first =sql;
        this.second = args;
    }
    /**
     * Query with no bind arguments; second is null, so bindTo binds nothing.
     */
    public TaggedHolder(String sql) {
        this(sql, (Object[]) null);
    }
    /**
     * Tag 1 leaves second null, so getTextClassifier always goes to the system service for this
     * layout.
     */
    public TaggedHolder(TextView textView) {
        this.type = 1;

        this.first =textView;
    }
    public TaggedHolder(String key, String value) {
        this.type = 7;

        this.first =key;
        this.second =value;
    }
    public TaggedHolder(String key, TagPayload payload) {
        this.type = 4;

        this.first =key;
        this.second = payload;
    }
    public TaggedHolder(String s, SignalReceiver receiver) {
        this.type = 15;

        this.first =s;
        this.second =receiver;
    }
    /**
     * The slots are filled opposite to the parameter order: the String goes to first and eh to
     * second, which is the layout dispatchTo and onError expect for tag 12.
     */
    public TaggedHolder(eh eh, String s) {
        this.type = 12;

        this.second =eh;
        this.first =s;
    }
    /**
     * Tag 8 layout used by onFailure and onSuccess: the callback target in first and the adapter
     * passed to the returned wrapper in second.
     */
    public TaggedHolder(nc nc, ub ub) {
        this.type = 8;

        this.first =nc;
        this.second =ub;
    }
    /**
     * Tag 13 layout used by notifyClick, dispatchTouch, getNativeJson and getExtras.
     */
    public TaggedHolder(NativeViewController controller, ViewGroup group) {
        this.type = 13;

        this.first =controller;
        this.second =group;
    }
    /**
     * The handler is checked because postUpdate posts to it; the listener is stored without any
     * null check.
     */
    public TaggedHolder(Handler handler, VideoListener listener) {
        this.type = 6;

        Objects.requireNonNull(handler);
        this.first =handler;
        this.second = listener;
    }
    /**
     * Seeds the generator cache with the degree-0 polynomial 1, so getGenerator always has a
     * previous entry to multiply from.
     */
    public TaggedHolder(GaloisField field) {
        this.type = 28;

        this.first = field;
        List list = new ArrayList();
        this.second = list;
        list.add(new GaloisPoly(field, new int[]{1}));
    }
    /**
     * Tag 11 layout for createAdapter; the provider in second may itself be another TaggedHolder.
     */
    public TaggedHolder(hg source, AdapterProvider provider) {
        this.type = 11;

        this.first =source;
        this.second = provider;
    }
    public TaggedHolder(ph config, AdListenerRelay relay) {
        this.type = 0;

        this.first =config;
        this.second =relay;
    }
    /**
     * Tag 14 layout for onHtmlLoaded; the message map must carry the "id" that is echoed back.
     */
    public TaggedHolder(gi bridge, Map message) {
        this.type = 14;

        this.first =bridge;
        this.second =message;
    }
    /**
     * Tag 16 reaches the default branch of dispatchTo, which passes both slots to the result.
     */
    public TaggedHolder(dm dm, gm gm) {
        this.type = 16;

        this.first =dm;
        this.second =gm;
    }
    /**
     * Tag 17 layout for commit.
     */
    public TaggedHolder(RemoteBridge bridge, w7 request) {
        this.type = 17;

        this.first =bridge;
        this.second =request;
    }
    /**
     * Tag 18 gets a new BufferState plus a BufferView over that same state. Every other tag gets
     * shared static defaults in both slots.
     */
    public TaggedHolder(int kind){
        this.type = kind;
        if(kind != 18) {
            this.first = up.h;
            ReadOnlyListIterator emptyIterator = ep.c;
            this.second = ArrayBackedList.EMPTY;
        } else {
            BufferState state = new BufferState();
            first =state;
            second =(new BufferView((state)));
        }
    }
    public TaggedHolder(SplitStrategy strategy) {
        this.type = 19;
        this.first = NoneMatcher.INSTANCE;
        this.second =strategy;
    }
    /**
     * Tag 3: the extractor goes in second, and first gets a 4-byte scratch buffer that consume
     * refills for each program entry.
     */
    public TaggedHolder(t0_2 extractor) {
        this.type = 3;
        this.second =extractor;
        this.first = new BitBuffer(new byte[4], 4, 4);
    }

    /**
     * Keeps the application context instead of the passed one. The watcher is given this holder
     * together with the handler and listener.
     */
    public TaggedHolder(Context context, Handler handler, CapabilityListener listener) {
        this.type = 20;
        this.first = context.getApplicationContext();
        second = new CapabilityWatcher(this, handler, listener);
    }
    /**
     * Tag 22 is the only analytics layout whose dispatch actually calls the observer.
     */
    public TaggedHolder(EventSnapshot snapshot, t_2 payload) {
        this.type = 22;

        this.first =snapshot;
        this.second =payload;
    }
    public TaggedHolder(EventSnapshot snapshot, EventDetail detail) {
        this.type = 23;

        this.first =snapshot;
        this.second =detail;
    }
    public TaggedHolder(EventSnapshot snapshot, Exception error) {
        type = 24;

        first =snapshot;
        second =error;
    }

    public TaggedHolder(EventSnapshot snapshot, EventExtra extra) {
        this.type = 25;

        this.first =snapshot;
        this.second =extra;
    }
    /**
     * Tag 26 layout read by createGroups: the parameters and the language string passed to each
     * candidate.
     */
    public TaggedHolder(TrackParameters parameters, String language) {
        this.type = 26;

        this.first =parameters;
        this.second =language;
    }
    /**
     * The flag starts false. Once the loader reports a missing class it is set, and newExtractor
     * returns null from then on without looking again.
     */
    public TaggedHolder(e10 loader) {
        this.type = 27;

        this.first =loader;
        this.second =new AtomicBoolean(false);
    }
    /**
     * Factory for a tag-19 splitter driven by the given separator matcher.
     */
    public static TaggedHolder onSeparator(SeparatorMatcher matcher) {
        return new TaggedHolder(new MatcherSplitStrategy(matcher));
    }
    // Reads a program association table and registers a reader for each program map PID.
    @Override
    public void consume(PacketBuffer data) {
        // A first byte other than 0 means this is not a program association table, so the section
        // is ignored.
        if (data.readUnsignedByte() != 0) {
            return;
        }
        // The high bit of the next byte is the section syntax indicator; sections without it are
        // ignored.
        if ((data.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // Skips the low length byte, the 2-byte stream id, the version byte and the two
        // section-number bytes to reach the program loop.
        data.skipBytes(6);
        // Each program entry is 4 bytes, so 12 remaining bytes give 3 loop passes. Any trailing
        // bytes that do not fill a whole entry are never read.
        int programCount = data.bytesLeft() / 4;
        // After the loop, the reader registered under PID 0 is removed from the extractor's map.
        for (int i = 0; i < programCount; i++) {
            data.readInto((BitBuffer) first, 4);
            // Entry layout: a 16-bit program number, 3 reserved bits, then a 13-bit PID.
            int programNumber = ((BitBuffer) first).readBits(16);
            ((BitBuffer) first).skipBits(3);
            // Program number 0 carries a network PID, so its 13 bits are skipped and no reader is
            // registered.
            if (programNumber == 0) {
                ((BitBuffer) first).skipBits(13);
            } else {
                int pid = ((BitBuffer) first).readBits(13);
                // A reader is added only for a PID not already in the map, and only then is k
                // incremented. A repeated PID in the same or a later table therefore creates
                // nothing.
                if (((t0_2) this.second).e.get(pid) == null) {
                    t0_2 extractor = (t0_2) this.second;
                    extractor.e.put(pid, new SectionAssembler(new s0_2(extractor, pid)));
                    ((t0_2) this.second).k++;
                }
            }
        }
        ((t0_2) this.second).e.remove(0);
    }
    @Override
    public void bindTo(SqlProgram program) {
        // A null argument array means a query without parameters, and nothing is bound.
        Object[] args = (Object[]) this.second;
        if (args != null) {
            int length = args.length;
            int i = 0;
            while (i < length) {
                Object arg = args[i];
                // The index is incremented before binding because statement parameters are
                // 1-based: args[0] binds at index 1, args[1] at index 2.
                i++;
                if (arg == null) {
                    ((FrameworkProgram) program).program.bindNull(i);
                    continue;
                }
                if (arg instanceof byte[]) {
                    byte[] bytes = (byte[]) arg;
                    ((FrameworkProgram) program).program.bindBlob(i, bytes);
                    continue;
                }
                // Float values widen to double, and every integral box widens to long, because the
                // program only offers double and long numeric binders.
                if (arg instanceof Float) {
                    double floatValue = ((Float) arg).floatValue();
                    ((FrameworkProgram) program).program.bindDouble(i, floatValue);
                    continue;
                }
                if (arg instanceof Double) {
                    double doubleValue = (Double) arg;
                    ((FrameworkProgram) program).program.bindDouble(i, doubleValue);
                    continue;
                }
                if (arg instanceof Long) {
                    long longValue = (Long) arg;
                    ((FrameworkProgram) program).program.bindLong(i, longValue);
                    continue;
                }
                if (arg instanceof Integer) {
                    long value = ((Integer) arg).intValue();
                    ((FrameworkProgram) program).program.bindLong(i, value);
                    continue;
                }
                if (arg instanceof Short) {
                    long value = ((Short) arg).shortValue();
                    ((FrameworkProgram) program).program.bindLong(i, value);
                    continue;
                }
                if (arg instanceof Byte) {
                    long value = ((Byte) arg).byteValue();
                    ((FrameworkProgram) program).program.bindLong(i, value);
                    continue;
                }
                if (arg instanceof String) {
                    String text = (String) arg;
                    ((FrameworkProgram) program).program.bindString(i, text);
                    continue;
                }
                // Boolean is checked last. Any other type throws, and parameters already bound for
                // earlier arguments stay bound.
                if (!(arg instanceof Boolean)) {
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + i
                            + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
                // Booleans are stored as the integers 1 and 0.
                long value = ((Boolean) arg).booleanValue() ? 1L : 0L;
                ((FrameworkProgram) program).program.bindLong(i, value);
            }
        }
    }
    /**
     * A classifier stored in second wins. Otherwise each call looks up the service from the
     * TextView's context and falls back to NO_OP when the service is unavailable.
     */
    public TextClassifier getTextClassifier() {
        Object classifier = this.second;
        if ((TextClassifier) classifier == null) {
            TextClassificationManager manager = ((TextView) this.first).getContext()
                    .getSystemService(TextClassificationManager.class);
            if (manager != null) {
                return manager.getTextClassifier();
            }
            return TextClassifier.NO_OP;
        }
        return (TextClassifier) classifier;
    }
    /**
     * Looks up the copied sparse array; a key that was not in the flag list throws
     * NullPointerException instead of returning null.
     */
    public EventSnapshot getEntry(int i) {
        EventSnapshot value = (EventSnapshot) ((SparseArray) second).get(i);
        Objects.requireNonNull(value);
        return value;
    }
    public boolean isSet(int i) {
        return ((FlagCollection)first).flags.get(i);
    }
    /**
     * Extends the cached list lazily. Entry d is entry d-1 times (x + alpha^(d-1+generatorBase)),
     * so generator d has d consecutive roots. Example with generatorBase 0: entry 1 is 1 * (x +
     * alpha^0) = x + 1. A degree already cached returns at once.
     */
    public GaloisPoly getGenerator(int degree) {
        List genCoefficients = (List) this.second;
        if (degree >= genCoefficients.size()) {
            GaloisPoly lastGenerator = (GaloisPoly) genCoefficients.get(genCoefficients.size() - 1);
            for (int d = genCoefficients.size(); d <= degree; d++) {
                GaloisField ff = (GaloisField) this.first;
                int[] multi = new int[] {1, ((GaloisField) this.first).expTable[d - 1 + ((GaloisField) this.first).generatorBase]};
                GaloisPoly nextGenerator = new GaloisPoly(ff, multi);
                if (!lastGenerator.field.equals(ff)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                // A zero factor makes the whole product zero, so the field's zero polynomial is
                // cached.
                if (lastGenerator.isZero() || nextGenerator.isZero()) {
                    lastGenerator = lastGenerator.field.zero;
                } else {
                    int[] aCoefficients = lastGenerator.coefficients;
                    int aLength = aCoefficients.length;
                    int[] bCoefficients = nextGenerator.coefficients;
                    int bLength = bCoefficients.length;
                    // Schoolbook product. Coefficient i of a and j of b contribute to position
                    // i+j, and sums use XOR, which is addition in this binary field.
                    int[] product = new int[aLength + bLength - 1];
                    for (int i = 0; i < aLength; i++) {
                        int aCoeff = aCoefficients[i];
                        for (int j = 0; j < bLength; j++) {
                            int index = i +j;
                            int current = product[index];
                            int term = lastGenerator.field.multiply(aCoeff, bCoefficients[j]);
                            product[index] = current ^term;
                        }
                    }
                    lastGenerator = new GaloisPoly(lastGenerator.field, product);
                }
                // Entries are appended in degree order, so the list index always equals the
                // generator degree.
                genCoefficients.add(lastGenerator);
            }
        }
        return (GaloisPoly)genCoefficients.get(degree);
    }
    /**
     * Systematic encoding in place. The first length - ecBytes entries are data and stay
     * untouched, while the last ecBytes entries are overwritten with the remainder of data *
     * x^ecBytes divided by the degree-ecBytes generator.
     */
    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        // Example: a length of 10 with ecBytes 4 leaves 6 data symbols. An ecBytes at or above the
        // array length is rejected here.
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        GaloisPoly generator = getGenerator(ecBytes);
        int[] dataCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, dataCoefficients, 0, dataBytes);
        GaloisPoly info = new GaloisPoly((GaloisField)this.first, dataCoefficients);
        // Shifts the data up by ecBytes degrees, freeing the low-order positions for the check
        // symbols.
        info = info.multiplyByMonomial(ecBytes, 1);
        if (!info.field.equals(generator.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generator.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        GaloisPoly quotient = info.field.zero;
        int denominatorLeadingTerm = generator.getCoefficient(generator.getDegree());
        GaloisField field = info.field;
        Objects.requireNonNull(field);
        if (denominatorLeadingTerm == 0) {
            throw new ArithmeticException();
        }
        // Field inverse through logs: inverse(a) = alpha^(size - 1 - log a). Multiplying by it
        // divides by the generator's leading coefficient.
        int inverseDenominatorLeadingTerm = field.expTable[field.size - field.logTable[denominatorLeadingTerm] - 1];
        GaloisPoly remainder;
        GaloisPoly term;
        // Polynomial long division of the message by the generator; the remainder holds the check bytes.
        for (remainder = info; remainder.getDegree() >= generator.getDegree() && !remainder.isZero(); remainder = remainder.addOrSubtract(term)) {
            // Each pass cancels the remainder's leading term. It subtracts the generator scaled by
            // (remainder lead / generator lead) and shifted by the degree gap, so the remainder
            // degree strictly drops until it is below the generator's.
            int degreeDifference = remainder.getDegree() - generator.getDegree();
            int scale = info.field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseDenominatorLeadingTerm);
            term = generator.multiplyByMonomial(degreeDifference, scale);
            GaloisField termField = info.field;
            Objects.requireNonNull(termField);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisPoly monomial;
            if (scale == 0) {
                monomial = termField.zero;
            } else {
                int[] monomialCoefficients = new int[degreeDifference +1];
                monomialCoefficients[0] = scale;
                monomial = new GaloisPoly(termField, monomialCoefficients);
            }
            quotient = quotient.addOrSubtract(monomial);
        }
        GaloisPoly[] quotientAndRemainder = new GaloisPoly[]{quotient, remainder};
        int[] coefficients = quotientAndRemainder[1].coefficients;
        // The remainder has fewer than ecBytes coefficients when its high terms vanish, and the
        // missing high positions are written as zeros first. Example: ecBytes 4 and a 3-term
        // remainder give one leading 0 followed by the three coefficients.
        int numZeroCoefficients = ecBytes - coefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
    }
    /**
     * Rejects a null sequence up front, then passes this holder and the sequence to SplitIterable.
     */
    public Iterable iterate(CharSequence cs) {
        Objects.requireNonNull(cs);
        return new SplitIterable(this, cs);
    }
    /**
     * Asks the tag-19 split strategy in second for an iterator, passing this holder along with the
     * sequence.
     */
    public Iterator matchIterator(CharSequence cs) {
        return ((SplitStrategy) second).iterator(this, cs);
    }

    /**
     * Wraps a bare message as an AdError with code 0 and domain "undefined", then takes the
     * AdError path.
     */
    @Override
    public void onFailure(String message) {
        this.onFailure(new AdError(0, message, "undefined"));
    }
    @Override
    public void onFailure(AdError error) {
        // A RemoteException from the callback target is only logged, never rethrown.
        try {
            ((nc) this.first).zzf(error.zza());
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }

    }
    @Override
    public Object onSuccess(Object ad) {
        // A null ad is reported to the callback target as a failure and yields null. A non-null ad
        // must be a UnifiedNativeAdMapper, or the cast throws.
        if(ad == null) {
            AdLogger.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");

            try {
                ((nc) this.first).a("Adapter returned null.");
            } catch (RemoteException e) {
                AdLogger.error("", e);
            }

            return null;
        } else {
            try {
                ((nc) this.first).l0(new UnifiedMapperAdapter((UnifiedNativeAdMapper) ad));
            } catch (RemoteException e) {
                AdLogger.error("", e);
            }

            // The returned wrapper holds the adapter from second, even when the remote call above
            // threw and was logged.
            return new MediationAdapterWrapper((ub) this.second);
        }
    }
    /**
     * Only meaningful for layouts that store a String in first, such as tags 2, 4, 7, 12 and 15.
     */
    @Override
    public String getId() {
        return (String)this.first;
    }
    /**
     * Uses the tag-9 layout: the context in first, wrapped, plus the ad unit id in second and that
     * context's package name.
     */
    @Override
    public void initialize(yg service) throws RemoteException {
        service.o1(new WrappedObject<>((Context)this.first), (String) this.second, ((Context)this.first).getPackageName());
    }
    /**
     * Hands the size change to the handler's thread as a task instead of notifying the listener
     * directly.
     */
    public void postUpdate(int width, int height, int unappliedRotation, float pixelRatio) {
        ((Handler) this.first).post(new VideoSizeTask(this, width, height, unappliedRotation, pixelRatio));
    }
    @Override
    public void dispatchTo(Object result) {
        sg signals;
        String value;
        eh source;
        // Tag 10 forwards the result to the success handler. Tag 12 builds a ping from the object
        // in second, first and the result string. Tag 15 gives the result the receiver from
        // second. Every other tag treats the result as the signal object and passes both slots.
        switch(this.type) {
            case 10:
                ((SuccessHandler)this.first).onResult(result);
                return;
            case 12:
                value = (String) result;
                source = (eh)this.second;
                source.i.ping(source.h.build(source.f, source.g, false, (String) this.first, value, source.g.d));
                return;
            case 15:
                signals = (sg)result;
                value = (String)this.first;
                signals.L(value, (SignalReceiver)this.second);
                return;
            default:
                signals = (sg)result;
                signals.Y((dm)this.first, (gm)this.second);
        }
    }
    @Override
    public void dispatch(Object listener) {
        // Only tag 22 calls the observer. For tags 23, 24 and all others the listener is only
        // cast, so a wrong listener type still throws ClassCastException.
        switch(this.type) {
            case 22:
                EventSnapshot snapshot = (EventSnapshot)this.first;
                t_2 payload = (t_2)this.second;
                ((AnalyticsObserver)listener).handle(snapshot, payload);
                return;
            case 23:
                AnalyticsObserver detailObserver = (AnalyticsObserver)listener;
                return;
            case 24:
                AnalyticsObserver errorObserver = (AnalyticsObserver)listener;
                return;
            default:
                AnalyticsObserver otherObserver = (AnalyticsObserver)listener;
        }
    }
    /**
     * Does nothing for any tag.
     */
    @Override
    public void onEvent(TimeAdjuster adjuster, OutputSink output, TrackIdSource idSource) {
    }
    /**
     * Looks up the constructor while holding the lock on the flag in second. A
     * ClassNotFoundException sets the flag, and any other lookup failure is rethrown wrapped in
     * RuntimeException.
     */
    public com.google.android.gms.internal.ads.g10 newExtractor(Object... args) {
        Constructor constructor=null;
        AtomicBoolean missing = (AtomicBoolean)this.second;
        synchronized(missing) {
            if(!((AtomicBoolean)this.second).get()) {
                try {
                    constructor = ((e10) this.first).zza();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean)this.second).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }

        com.google.android.gms.internal.ads.g10 extractor = null;
        // A null constructor, from a set flag or from the lookup itself, yields null.
        // Instantiation runs outside the lock, and the lookup is repeated on every call while the
        // flag stays clear.
        if(constructor == null) {
            return null;
        } else {
            try {
                extractor = (g10)constructor.newInstance(args);
                return extractor;
            } catch (Exception e) {
                throw new IllegalStateException("Unexpected error creating extractor", e);
            }
        }
    }

    @Override
    public void notifyClick() {
        // Clicks only when the asset view map is non-null and at least one key from fi.o maps to a
        // view. The first such key triggers a single onClick with the stored group and returns.
        NativeViewController controller = (NativeViewController)this.first;
        ep keys = fi.o;
        Map views = controller.getAssetViews();
        if(views != null) {
            int count = ((ArrayBackedList) keys).size;
            for(int index = 0; index < count; ++index) {
                String key = (String)((ArrayBackedList) keys).get(index);
                if(views.get(key) != null) {
                    ((NativeViewController)this.first).onClick((ViewGroup)this.second);
                    return;
                }
            }
        }

    }
    /**
     * Forwards the touch with a null view argument.
     */
    @Override
    public void dispatchTouch(MotionEvent motionEvent) {
        ((NativeViewController) this.first).onTouch(null, motionEvent);
    }
    @Override
    public JSONObject getNativeJson() {
        return ((NativeViewController) this.first).buildNativeJson();
    }
    @Override
    public JSONObject getExtras() {
        return ((NativeViewController) this.first).buildExtrasJson();
    }
    /**
     * Whatever canceled is, the reply always has messageType "htmlLoaded" and echoes the incoming
     * message's "id". The bridge is checked before the reply is built.
     */
    @Override
    public void onHtmlLoaded(boolean canceled) {
        gi bridge = (gi)this.first;
        Map message = (Map) this.second;
        Objects.requireNonNull(bridge);
        HashMap reply = new HashMap();
        reply.put("messageType", "htmlLoaded");
        reply.put("id", (String) message.get("id"));
        bridge.b.b("sendMessageToNativeJs", reply);
    }
    @Override
    public void onError(Throwable error) {
        eh source;
        // Tag 10 calls the failure handler. Tag 12 sends the same ping as dispatchTo but with a
        // null value, then falls through to the empty default. Other tags do nothing.
        switch(type) {
            case 10:
                ((FailureHandler)this.second).onFailed();
                break;
            case 12:
                source = (eh)this.second;
                source.i.ping(source.h.build(source.f, source.g, false, (String) this.first, null, source.g.d));
            default:
                break;
        }

    }

    /**
     * Passes the request in second to the bridge's service; a RemoteException propagates to the
     * caller.
     */
    @Override
    public void commit() throws RemoteException {
        RemoteBridge bridge = (RemoteBridge)this.first;
        w7 request = ((w7)this.second);
        bridge.service.f0(request);
    }

    /**
     * The inner adapter is created first through the provider in second, which may recurse through
     * another tag-11 holder, then combined with fields of the source in first.
     */
    @Override
    public z4 createAdapter() {
        hg source = (hg)this.first;
        AdapterProvider provider = (AdapterProvider) this.second;
        return new gg(source.d, provider.createAdapter(), source.r, source.s, source, new ch(source));
    }

    /**
     * support holds one entry per track of the group, and each track becomes a candidate.
     */
    @Override
    public List createGroups(int rendererIndex, TrackSet group, int[] support) {
        // Builds one candidate per support entry, pairing index i with support[i]; an empty
        // support array yields an empty list.
        TrackParameters parameters = (TrackParameters)this.first;
        String language = (String) this.second;
        OrderingBase ordering = TrackChooser.FORMAT_ORDERING;
        ListBuilder builder = ep.k();

        int index = 0;
        while (true) {
            // The null check runs before the exit test, so a null group throws even when support
            // is empty.
            Objects.requireNonNull(group);
            if (index >= support.length) {
                return builder.build();
            }
            builder.add(new TrackCandidate(rendererIndex, group, index, parameters, support[index], language));
            index++;
        }
    }
}
