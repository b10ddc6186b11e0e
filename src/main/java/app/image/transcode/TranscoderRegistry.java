/*
 * Keeps a list of transcoder entries and answers which result classes a source class can be turned
 * into for a requested target type. The lookup runs under the instance lock.
 */
package app.image.transcode;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    public final ArrayList<Entry<?, ?>> entries = new ArrayList<>();

    /**
     * If the source class already fits the requested class, only the requested class is returned
     * and the entries are not searched. Otherwise each entry whose source accepts cls and whose
     * result fits cls2 adds its result class once, in list order. Example: Bitmap to Drawable with
     * a Bitmap-to-BitmapDrawable entry gives [BitmapDrawable]. No match gives an empty list.
     */
    public final synchronized <Z, R> ArrayList<Class<R>> getTranscodeClasses(Class<Z> cls, Class<R> cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator<Entry<?, ?>> it = this.entries.iterator();
            while (it.hasNext()) {
                Entry<?, ?> next = it.next();
                if (next.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(next.resultClass) && !arrayList.contains(next.resultClass)) {
                    arrayList.add(next.resultClass);
                }
            }
        }
        return arrayList;
    }

    public static final class Entry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> resultClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(Class<Z> sourceClass2, Class<R> resultClass2, ResourceTranscoder<Z, R> resourceTranscoder) {
            this.sourceClass = sourceClass2;
            this.resultClass = resultClass2;
            this.transcoder = resourceTranscoder;
        }
    }
}
