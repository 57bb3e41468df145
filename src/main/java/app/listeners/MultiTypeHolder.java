/*
 * Packs unrelated jobs into one class: the int type picks which job the three untyped slots
 * primary, secondary and tertiary serve. Each constructor fixes both the type and the slot layout,
 * and each method casts the slots to the layout it expects. Type 0 reacts to a tapped home item.
 * Types 2 and 3 read image headers and decode bitmaps from a rewindable stream or file descriptor.
 * Type 8 holds a b_2 and a list of them and supports deep cloning. A method may be called only on
 * a holder whose slots match its casts.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;

import auth.TokenInfo;
import auth.TokenStatus;
import callbacks.ItemClickListener;
import app.core.AdHelper;
import factory.AssembledService;
import factory.DependencyFactory;
import factory.ServiceClient;
import factory.ServiceCore;
import factory.ServiceFactory;
import factory.ServiceSettings;
import factory.SettingsFactory;
import model.ItemData;
import transcode.ConverterSettings;
import values.ValueSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class MultiTypeHolder implements ItemClickListener, ResourceTranscoder, ServiceFactory {

    public final int type;

    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Only type 8 fills the slots here, with two new b_2 values and an empty list; any other type
     * leaves all three slots null.
     */
    public MultiTypeHolder(int type) {
        this.type = type;
        if (type != 8) {
            return;
        }
        this.primary = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
        this.secondary = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
        this.tertiary = new ArrayList<>();
    }

    /**
     * Stores the type and slots exactly as given, so the caller must match the layout that later
     * methods cast to.
     */
    public MultiTypeHolder(Object primary, Object secondary, Object tertiary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Type 0: tertiary is the home activity, primary is the item list, and secondary is the
     * row passed on to the slideshow.
     */
    public MultiTypeHolder(Activity_Home home, ArrayList items, String row) {
        type = 0;
        this.tertiary = home;
        this.primary = items;
        this.secondary = row;
    }

    /**
     * Copies the tapped item's lock type, folder and name onto the home activity, then either asks
     * for a rewarded ad or opens the slideshow. For example, premium 1 on an item not yet unlocked
     * stores the row and asks for the ad tagged "reward_suggest".
     */
    @Override
    public void selectItem(int index) {
        Activity_Home home = (Activity_Home) this.tertiary;
        ArrayList items = (ArrayList) this.primary;

        home.lockType = ((ItemData) items.get(index)).premium;
        home.itemFolder = ((ItemData) items.get(index)).folder;
        home.itemName = ((ItemData) items.get(index)).name;

        home.itemUnlocked = AdHelper.isUnlocked(home.itemFolder, home.itemName);

        if (home.lockType == 1 && !home.itemUnlocked) {

            // The row is kept on home because showRewardedAd receives only the index and the tag.
            home.rewardRow = (String) this.secondary;
            home.contentHelper.showRewardedAd(index, "reward_suggest");
        } else {
            Activity_Home.openSlideShow(home, index, (String) this.secondary);
        }
    }

    public MultiTypeHolder(ArrayPool arrayPool, InputStream stream, List list) {
        type = 2;
        // Type 2 layout: primary wraps the stream in a rewinder that shares the array pool in
        // secondary, and tertiary holds the header parsers. A null pool or list fails at once.
        Preconditions.checkNotNull(arrayPool);
        this.secondary = arrayPool;
        Preconditions.checkNotNull(list);
        this.tertiary = list;
        this.primary = new InputStreamRewinder(stream, arrayPool);
    }

    public MultiTypeHolder(ParcelFileDescriptor descriptor, List list, ArrayPool arrayPool) {
        type = 3;
        // Type 3 layout: the pool in primary, the parsers in secondary, and a rewinder for the
        // file descriptor in tertiary.
        Preconditions.checkNotNull(arrayPool);
        this.primary = arrayPool;
        Preconditions.checkNotNull(list);
        this.secondary = list;
        this.tertiary = new ParcelFileDescriptorRewinder(descriptor);
    }

    /**
     * Finds the image format by asking the header parsers. Type 1 reads a rewound byte buffer, and
     * type 2 a rewound stream with the pool. Every other type is treated as the type 3 file
     * descriptor layout.
     */
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (type) {
            case 1:
                return ImageHeaderParserUtils.getType (
                        (List) this.secondary,
                        ByteBufferUtil.rewind((ByteBuffer) this.primary)
                );
            case 2: {
                List parsers = (List) this.tertiary;
                InputStream stream = ((InputStreamRewinder) this.primary).rewindAndGet();

                return ImageHeaderParserUtils.getType (
                        parsers,
                        stream,
                        (ArrayPool) this.secondary
                );
            }
            default: {
                List parserList = (List) this.secondary;
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.tertiary;
                ArrayPool byteUtil = (ArrayPool) this.primary;

                // Each parser gets a new buffered stream over the rewound descriptor, and the
                // first answer other than UNKNOWN wins. For example, if parser A returns UNKNOWN
                // and parser B returns JPEG, the method returns JPEG and tries no further parsers.
                // An empty list returns UNKNOWN.
                int size = parserList.size();

                for (int i = 0; i < size; i++) {
                    ImageHeaderParser imageHeaderParser = (ImageHeaderParser) parserList.get(i);

                    RecyclableBufferedInputStream is = null;
                    ImageHeaderParser.ImageType temp2;
                    try {
                        is = new RecyclableBufferedInputStream(
                                new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                                byteUtil
                        );

                        temp2 = imageHeaderParser.getType(is);
                    } catch (Throwable th) {
                        // The same cleanup runs on both paths: the stream is released and
                        // rewinder.rewindAndGet() is called. A parser failure is then rethrown.
                        if (is != null) is.release();

                        rewinder.rewindAndGet();
                        throw th;
                    }

                    // Releasing hands the buffer back to the pool, and the rewind returns the
                    // descriptor to its start for the next parser or for decodeBitmap.
                    is.release();

                    rewinder.rewindAndGet();

                    if (temp2 != ImageHeaderParser.ImageType.UNKNOWN) return temp2;
                }
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
        }
    }

    /**
     * Type 5 layout: the group in secondary, the ValueSource in primary and the ConverterSettings
     * in tertiary.
     */
    public MultiTypeHolder(String group, ValueSource adUnitPrefs, ConverterSettings helper) {
        type = 5;
        this.secondary = group;
        this.primary = adUnitPrefs;
        this.tertiary = helper;
    }

    /**
     * Type 8 keeps the given b_2 in primary, a clone of it in secondary and an empty list in
     * tertiary.
     */
    public MultiTypeHolder(com.google.android.gms.internal.measurement.b_2 newBuilder){
        type = 8;
        this.primary = newBuilder;
        this.secondary = newBuilder.clone();
        this.tertiary = new ArrayList<>();
    }

    /**
     * Builds a TokenInfo from secondary, primary and tertiary. A null primary throws
     * IllegalStateException naming tokenExpirationTimestamp.
     */
    public TokenInfo buildToken() {
        String concat = "";
        if ((Long) this.primary == null) {
            concat = " tokenExpirationTimestamp";
        }
        if (!concat.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(concat));
        }
        return new TokenInfo((String) this.secondary, (Long) this.primary, (TokenStatus) this.tertiary);
    }

    /**
     * Rewinds the same source that getImageType reads, so decoding can follow a header read on the
     * same holder. Any type other than 1 or 2 decodes from the file descriptor in tertiary.
     */
    public Bitmap decodeBitmap(BitmapFactory.Options decodeOptions) throws IOException {
        switch (this.type){
            case 1:
                ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) this.primary);

                InputStream reset = ByteBufferUtil.toStream(buffer);

                return BitmapFactory.decodeStream (
                        reset,
                        null,
                        decodeOptions
                );
            case 2:
                InputStream stream = ((InputStreamRewinder) primary).rewindAndGet();
                return BitmapFactory.decodeStream (
                        stream,
                        null,
                        decodeOptions
                );
            default:
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) tertiary;
                return BitmapFactory.decodeFileDescriptor (
                        rewinder.rewindAndGet().getFileDescriptor(),
                        null,
                        decodeOptions
                );
        }
    }

    @Override
    public Resource transcode(Resource iVar, Options options) {
        // Bitmap drawables are wrapped with the pool in primary and handed to the converter in
        // secondary. A GifDrawable goes to tertiary, and any other drawable yields null.
        Drawable drawable = (Drawable) iVar.get();

        if (drawable instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            BitmapPool bitmapPool = (BitmapPool) primary;

            // Wrapping the bitmap with the pool lets it go back to that pool when the resource is
            // recycled.
            return ((ResourceTranscoder) secondary).transcode(BitmapResource.obtain(b, bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) tertiary).transcode(iVar, options);
        }
        return null;
    }

    /**
     * Fetches one dependency from each of the factories in primary, secondary and tertiary, in
     * that order, and combines them into a new AssembledService on every call.
     */
    @Override
    public Object create() {
        ServiceCore mobAds = (ServiceCore) ((DependencyFactory) primary).get();
        ServiceSettings info = ((SettingsFactory) secondary).get();
        ServiceClient ads = (ServiceClient) ((DependencyFactory) tertiary).get();

        return new AssembledService(mobAds, info, ads);
    }

    /**
     * For type 8 the copy is deep: the primary b_2 and each list entry are cloned, and the new
     * secondary is a clone of the cloned primary, not of this holder's secondary. Other types fall
     * back to Object.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (type) {
            case 8:
                MultiTypeHolder temp = new MultiTypeHolder (
                        ((com.google.android.gms.internal.measurement.b_2) this.primary).clone()
                );
                for (com.google.android.gms.internal.measurement.b_2 builder : (List<com.google.android.gms.internal.measurement.b_2>) this.tertiary) {
                    ((List) temp.tertiary).add(builder.clone());
                }
                return temp;
        }
        return super.clone();
    }
}
