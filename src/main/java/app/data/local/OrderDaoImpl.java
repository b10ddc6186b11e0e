/*
 * Stores and reads orders in a Room database for coroutine callers. The constructor builds one
 * holder per write: an INSERT OR REPLACE and an UPDATE that bind an Order's flat fields and its
 * nested pictures, intervals, location, prices and user address to 75 columns in a fixed order, a
 * DELETE by key, and shared single-statement queries. Most suspend methods wrap their work in a
 * Callable and pass it to CoroutinesRoom.execute, with the transaction flag set for writes and a
 * CancellationSignal for reads, while two combined operations run the interface's default bodies
 * under withTransaction. Where a shared statement is used directly, the steps are acquire, bind,
 * begin transaction, execute, mark successful, then end the transaction and release in finally.
 * The Order's orderId is stored as receiptId, the key that the deletes, the updates and the
 * single-order read match on.
 */
package app.data.local;

import android.os.CancellationSignal;

import com.app.tgtg.model.remote.Order;
import com.app.tgtg.model.remote.item.Address;
import com.app.tgtg.model.remote.item.LatLngInfo;
import com.app.tgtg.model.remote.item.PickupCountry;
import com.app.tgtg.model.remote.item.PickupInterval;
import com.app.tgtg.model.remote.item.Picture;
import com.app.tgtg.model.remote.item.StoreLocation;
import com.app.tgtg.model.remote.item.response.ItemsSalesTax;
import com.app.tgtg.model.remote.item.response.PackagingOptions;
import com.app.tgtg.model.remote.order.OrderState;
import com.app.tgtg.model.remote.payment.Price;
import com.app.tgtg.model.remote.user.requests.UserAddress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.converters.Converters;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

public final class OrderDaoImpl implements OrderDao {
    /**
     * Every statement holder is created against this database, each Callable begins and ends its
     * transaction on it, and CoroutinesRoom.execute receives it to run the work.
     */
    public final RoomDatabase __db;
    /**
     * A single Converters shared by the insert and update bind code; the DAO creates it itself, so
     * no caller supplies one.
     */
    public final Converters __converters = new Converters();
    /**
     * INSERT OR REPLACE resolves a uniqueness conflict by replacing the existing row instead of
     * failing, so writing an order twice leaves one row.
     */
    public final EntityInsertionAdapter __insertionAdapterOfOrder;
    /**
     * Deletes one order entity by its orderId, using the DELETE and bind defined in
     * OrderDeleteAdapter.
     */
    public final OrderDeleteAdapter __deletionAdapterOfOrder;
    /**
     * Holds the UPDATE statement. It shares the bind code with the insert holder but binds one more
     * index for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfOrder;
    /**
     * Each SharedSQLiteStatement below caches one compiled statement; a caller acquires it, binds,
     * executes and releases it, as deleteAll, deleteOrder and updateNeedSync do.
     */
    public final UpdateStateQuery __updateStateQuery;
    public final UpdateNeedsSyncQuery __updateNeedsSyncQuery;
    public final DeleteOrderQuery __deleteOrderQuery;
    public final DeleteAllOrdersQuery __deleteAllQuery;
    /** The same holders under the names the statement helpers of this package use. */
    public final RoomDatabase database;
    public final Converters converters;
    public final EntityInsertionAdapter orderInsertAdapter;
    public final EntityDeletionOrUpdateAdapter orderUpdateAdapter;
    public final OrderDeleteAdapter orderDeleteAdapter;
    public final UpdateStateQuery updateStateQuery;

    /**
     * Builds every holder against the given database once; Room compiles a holder's SQL when the
     * statement is first acquired, not here.
     */
    public OrderDaoImpl(RoomDatabase roomDatabase0) {
        this.__db = roomDatabase0;
        // The anonymous adapter binds one Order to the 75 placeholders of its INSERT. The bind
        // indices must follow the column list in createQuery exactly, or values land in the wrong
        // columns without any error.
        this.__insertionAdapterOfOrder = new EntityInsertionAdapter(roomDatabase0) {
            // Walks the Order field by field and binds indices 1 to 75. Nullable strings bind NULL
            // or text, non-null booleans bind 1 or 0, and a nested object that is null binds NULL
            // for every column it would fill, so each index is bound on every path through the
            // method.
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement0, Object object0) {
                Order order0 = (Order)object0;
                if(order0.getCancelUntil() == null) {
                    supportSQLiteStatement0.bindNull(1);
                }
                else {
                    supportSQLiteStatement0.bindString(1, order0.getCancelUntil());
                }
                if(order0.getConfirmationEmail() == null) {
                    supportSQLiteStatement0.bindNull(2);
                }
                else {
                    supportSQLiteStatement0.bindString(2, order0.getConfirmationEmail());
                }
                if(order0.getFoodHandlingInstruction() == null) {
                    supportSQLiteStatement0.bindNull(3);
                }
                else {
                    supportSQLiteStatement0.bindString(3, order0.getFoodHandlingInstruction());
                }
                if(order0.getBuffetHandlingInstruction() == null) {
                    supportSQLiteStatement0.bindNull(4);
                }
                else {
                    supportSQLiteStatement0.bindString(4, order0.getBuffetHandlingInstruction());
                }
                // A non-null boolean is stored as an integer: true binds 1 and false binds 0.
                supportSQLiteStatement0.bindLong(5, ((long)(order0.getCanUserSupplyPackaging() ? 1 : 0)));
                Converters converters0 = OrderDaoImpl.this.__converters;
                PackagingOptions packagingOptions0 = order0.getPackagingOption();
                converters0.getClass();
                // checkNotNullParameter throws when the packaging option is null, so an Order
                // without one fails here, partway through binding, and the insert never runs.
                Intrinsics.checkNotNullParameter(packagingOptions0, "state");
                // The enum is stored as its constant name, so rows written before a constant is
                // renamed keep the old name in this column.
                String s = packagingOptions0.name();
                if(s == null) {
                    supportSQLiteStatement0.bindNull(6);
                }
                else {
                    supportSQLiteStatement0.bindString(6, s);
                }
                supportSQLiteStatement0.bindLong(7, ((long)(order0.isRated() ? 1 : 0)));
                supportSQLiteStatement0.bindLong(8, ((long)(order0.getCanBeRated() ? 1 : 0)));
                if(order0.getItemCollectionInfo() == null) {
                    supportSQLiteStatement0.bindNull(9);
                }
                else {
                    supportSQLiteStatement0.bindString(9, order0.getItemCollectionInfo());
                }
                if(order0.getItemId() == null) {
                    supportSQLiteStatement0.bindNull(10);
                }
                else {
                    supportSQLiteStatement0.bindString(10, order0.getItemId());
                }
                if(order0.getItemName() == null) {
                    supportSQLiteStatement0.bindNull(11);
                }
                else {
                    supportSQLiteStatement0.bindString(11, order0.getItemName());
                }
                if(order0.getStoreTimeZone() == null) {
                    supportSQLiteStatement0.bindNull(12);
                }
                else {
                    supportSQLiteStatement0.bindString(12, order0.getStoreTimeZone());
                }
                Converters converters1 = OrderDaoImpl.this.__converters;
                ArrayList arrayList0 = order0.getSalesTaxes();
                converters1.getClass();
                // A null tax list is stored as the text "[]" rather than NULL, the same text an
                // empty list encodes to, so the two cases look alike once stored; any other list
                // becomes a JSON array written with the ItemsSalesTax serializer.
                supportSQLiteStatement0.bindString(13, (arrayList0 == null ? "[]" : Json.Default.encodeToString((kotlinx.serialization.KSerializer) BuiltinSerializersKt.ListSerializer(ItemsSalesTax.Companion.serializer()), arrayList0)));
                // Boxed integers are unboxed only after the null check, so a missing quantity
                // binds NULL instead of throwing.
                if(order0.getQuantity() == null) {
                    supportSQLiteStatement0.bindNull(14);
                }
                else {
                    supportSQLiteStatement0.bindLong(14, order0.getQuantity().intValue());
                }
                if(order0.getOverallRating() == null) {
                    supportSQLiteStatement0.bindNull(15);
                }
                else {
                    supportSQLiteStatement0.bindLong(15, order0.getOverallRating().intValue());
                }
                // The orderId is written to the receiptId column at index 16, the key that the
                // delete and update statements match on.
                if(order0.getOrderId() == null) {
                    supportSQLiteStatement0.bindNull(16);
                }
                else {
                    supportSQLiteStatement0.bindString(16, order0.getOrderId());
                }
                Converters converters2 = OrderDaoImpl.this.__converters;
                OrderState orderState0 = order0.getState();
                converters2.getClass();
                // Like the packaging option, a null state throws here before the statement runs; a
                // present state is stored by its constant name.
                Intrinsics.checkNotNullParameter(orderState0, "state");
                String s1 = orderState0.name();
                if(s1 == null) {
                    supportSQLiteStatement0.bindNull(17);
                }
                else {
                    supportSQLiteStatement0.bindString(17, s1);
                }
                if(order0.getStoreBranch() == null) {
                    supportSQLiteStatement0.bindNull(18);
                }
                else {
                    supportSQLiteStatement0.bindString(18, order0.getStoreBranch());
                }
                if(order0.getStoreId() == null) {
                    supportSQLiteStatement0.bindNull(19);
                }
                else {
                    supportSQLiteStatement0.bindString(19, order0.getStoreId());
                }
                if(order0.getStoreName() == null) {
                    supportSQLiteStatement0.bindNull(20);
                }
                else {
                    supportSQLiteStatement0.bindString(20, order0.getStoreName());
                }
                if(order0.getTimeOfPurchase() == null) {
                    supportSQLiteStatement0.bindNull(21);
                }
                else {
                    supportSQLiteStatement0.bindString(21, order0.getTimeOfPurchase());
                }
                Boolean boolean0 = order0.getWouldBuyAgain();
                // integer0 starts as null here and is filled for needsSync further down.
                Integer integer0 = null;
                // A nullable Boolean has three stored forms: null binds NULL, true binds 1 and
                // false binds 0.
                Integer integer1 = boolean0 == null ? null : (order0.getWouldBuyAgain().booleanValue() ? 1 : 0);
                if(integer1 == null) {
                    supportSQLiteStatement0.bindNull(22);
                }
                else {
                    supportSQLiteStatement0.bindLong(22, integer1.intValue());
                }
                supportSQLiteStatement0.bindLong(23, ((long)(order0.isBuffet() ? 1 : 0)));
                supportSQLiteStatement0.bindLong(24, ((long)(order0.getCanShowBestBeforeExplainer() ? 1 : 0)));
                supportSQLiteStatement0.bindLong(25, ((long)(order0.getShowSalesTaxes() ? 1 : 0)));
                if(order0.getOrderType() == null) {
                    supportSQLiteStatement0.bindNull(26);
                }
                else {
                    supportSQLiteStatement0.bindString(26, order0.getOrderType());
                }
                supportSQLiteStatement0.bindLong(27, ((long)(order0.getPickupWindowChanged() ? 1 : 0)));
                // When needsSync is null, integer0 stays null and the column gets NULL, which the
                // needsSync = 1 filter in getUnsyncedOrders does not match.
                if(order0.getNeedsSync() != null) {
                    integer0 = order0.getNeedsSync().booleanValue() ? 1 : 0;
                }
                if(integer0 == null) {
                    supportSQLiteStatement0.bindNull(28);
                }
                else {
                    supportSQLiteStatement0.bindLong(28, integer0.intValue());
                }
                supportSQLiteStatement0.bindLong(29, ((long)(order0.getHasCollectionTimeChanged() ? 1 : 0)));
                supportSQLiteStatement0.bindLong(30, ((long)(order0.getHasCollectionStateChanged() ? 1 : 0)));
                // Each Picture fills two columns, currentUrl then pictureId; the item cover uses
                // 31 and 32, and a null Picture binds NULL to both.
                Picture picture0 = order0.getItemCoverImage();
                if(picture0 == null) {
                    supportSQLiteStatement0.bindNull(31);
                    supportSQLiteStatement0.bindNull(32);
                }
                else {
                    if(picture0.getCurrentUrl() == null) {
                        supportSQLiteStatement0.bindNull(31);
                    }
                    else {
                        supportSQLiteStatement0.bindString(31, picture0.getCurrentUrl());
                    }
                    if(picture0.getPictureId() == null) {
                        supportSQLiteStatement0.bindNull(32);
                    }
                    else {
                        supportSQLiteStatement0.bindString(32, picture0.getPictureId());
                    }
                }
                // The item logo uses the same two-column layout at 33 and 34.
                Picture picture1 = order0.getItemLogo();
                if(picture1 == null) {
                    supportSQLiteStatement0.bindNull(33);
                    supportSQLiteStatement0.bindNull(34);
                }
                else {
                    if(picture1.getCurrentUrl() == null) {
                        supportSQLiteStatement0.bindNull(33);
                    }
                    else {
                        supportSQLiteStatement0.bindString(33, picture1.getCurrentUrl());
                    }
                    if(picture1.getPictureId() == null) {
                        supportSQLiteStatement0.bindNull(34);
                    }
                    else {
                        supportSQLiteStatement0.bindString(34, picture1.getPictureId());
                    }
                }
                // The pickup interval fills 35 with its start and 36 with its end, both as text.
                PickupInterval pickupInterval0 = order0.getPickupInterval();
                if(pickupInterval0 == null) {
                    supportSQLiteStatement0.bindNull(35);
                    supportSQLiteStatement0.bindNull(36);
                }
                else {
                    if(pickupInterval0.getIntervalStart() == null) {
                        supportSQLiteStatement0.bindNull(35);
                    }
                    else {
                        supportSQLiteStatement0.bindString(35, pickupInterval0.getIntervalStart());
                    }
                    if(pickupInterval0.getIntervalEnd() == null) {
                        supportSQLiteStatement0.bindNull(36);
                    }
                    else {
                        supportSQLiteStatement0.bindString(36, pickupInterval0.getIntervalEnd());
                    }
                }
                // A null pickup location nulls all ten location columns, 37 to 46: information,
                // the seven address columns and the two coordinates.
                StoreLocation storeLocation0 = order0.getPickupLocation();
                if(storeLocation0 == null) {
                    supportSQLiteStatement0.bindNull(37);
                    supportSQLiteStatement0.bindNull(38);
                    supportSQLiteStatement0.bindNull(39);
                    supportSQLiteStatement0.bindNull(40);
                    supportSQLiteStatement0.bindNull(41);
                    supportSQLiteStatement0.bindNull(42);
                    supportSQLiteStatement0.bindNull(43);
                    supportSQLiteStatement0.bindNull(44);
                    supportSQLiteStatement0.bindNull(45);
                    supportSQLiteStatement0.bindNull(46);
                }
                else {
                    if(storeLocation0.getInformation() == null) {
                        supportSQLiteStatement0.bindNull(37);
                    }
                    else {
                        supportSQLiteStatement0.bindString(37, storeLocation0.getInformation());
                    }
                    // A null address nulls 38 to 44, which includes the two country columns that
                    // would otherwise come from PickupCountry.
                    Address address0 = storeLocation0.getAddress();
                    if(address0 == null) {
                        supportSQLiteStatement0.bindNull(38);
                        supportSQLiteStatement0.bindNull(39);
                        supportSQLiteStatement0.bindNull(40);
                        supportSQLiteStatement0.bindNull(41);
                        supportSQLiteStatement0.bindNull(42);
                        supportSQLiteStatement0.bindNull(43);
                        supportSQLiteStatement0.bindNull(44);
                    }
                    else {
                        if(address0.getStreetAddress() == null) {
                            supportSQLiteStatement0.bindNull(38);
                        }
                        else {
                            supportSQLiteStatement0.bindString(38, address0.getStreetAddress());
                        }
                        if(address0.getCity() == null) {
                            supportSQLiteStatement0.bindNull(39);
                        }
                        else {
                            supportSQLiteStatement0.bindString(39, address0.getCity());
                        }
                        if(address0.getCounty() == null) {
                            supportSQLiteStatement0.bindNull(40);
                        }
                        else {
                            supportSQLiteStatement0.bindString(40, address0.getCounty());
                        }
                        if(address0.getPostalCode() == null) {
                            supportSQLiteStatement0.bindNull(41);
                        }
                        else {
                            supportSQLiteStatement0.bindString(41, address0.getPostalCode());
                        }
                        if(address0.getStateOrProvince() == null) {
                            supportSQLiteStatement0.bindNull(42);
                        }
                        else {
                            supportSQLiteStatement0.bindString(42, address0.getStateOrProvince());
                        }
                        // The country is nested one level further down; its ISO code goes to 43
                        // and its name to 44.
                        PickupCountry pickupCountry0 = address0.getPickupCountry_();
                        if(pickupCountry0 == null) {
                            supportSQLiteStatement0.bindNull(43);
                            supportSQLiteStatement0.bindNull(44);
                        }
                        else {
                            if(pickupCountry0.getIsoCode() == null) {
                                supportSQLiteStatement0.bindNull(43);
                            }
                            else {
                                supportSQLiteStatement0.bindString(43, pickupCountry0.getIsoCode());
                            }
                            if(pickupCountry0.getCountryName() == null) {
                                supportSQLiteStatement0.bindNull(44);
                            }
                            else {
                                supportSQLiteStatement0.bindString(44, pickupCountry0.getCountryName());
                            }
                        }
                    }
                    LatLngInfo latLngInfo0 = storeLocation0.getLatLngInfo();
                    // Only a missing LatLngInfo produces NULL coordinates; when it is present,
                    // both values are bound as doubles without a null check of their own.
                    if(latLngInfo0 == null) {
                        supportSQLiteStatement0.bindNull(45);
                        supportSQLiteStatement0.bindNull(46);
                    }
                    else {
                        supportSQLiteStatement0.bindDouble(45, latLngInfo0.getLatitude());
                        supportSQLiteStatement0.bindDouble(46, latLngInfo0.getLongitude());
                    }
                }
                // Each Price fills three columns: currency as text, then decimals and minorUnits
                // as integers. For example, a Price with currency "EUR", decimals 2 and minorUnits
                // 450 binds 47 to "EUR", 48 to 2 and 49 to 450; a null Price binds NULL to all
                // three.
                Price price0 = order0.getPrice();
                if(price0 == null) {
                    supportSQLiteStatement0.bindNull(47);
                    supportSQLiteStatement0.bindNull(48);
                    supportSQLiteStatement0.bindNull(49);
                }
                else {
                    if(price0.getCurrency() == null) {
                        supportSQLiteStatement0.bindNull(47);
                    }
                    else {
                        supportSQLiteStatement0.bindString(47, price0.getCurrency());
                    }
                    supportSQLiteStatement0.bindLong(48, ((long)price0.getDecimals()));
                    supportSQLiteStatement0.bindLong(49, ((long)price0.getMinorUnits()));
                }
                // The other three prices use the same layout at 50 to 52 (excluding taxes), 53 to
                // 55 (including taxes) and 56 to 58 (total applied taxes), matching the excl_tax_,
                // incl_tax_ and total_tax_ columns.
                Price price1 = order0.getPriceExcludingTaxes();
                if(price1 == null) {
                    supportSQLiteStatement0.bindNull(50);
                    supportSQLiteStatement0.bindNull(51);
                    supportSQLiteStatement0.bindNull(52);
                }
                else {
                    if(price1.getCurrency() == null) {
                        supportSQLiteStatement0.bindNull(50);
                    }
                    else {
                        supportSQLiteStatement0.bindString(50, price1.getCurrency());
                    }
                    supportSQLiteStatement0.bindLong(51, ((long)price1.getDecimals()));
                    supportSQLiteStatement0.bindLong(52, ((long)price1.getMinorUnits()));
                }
                Price price2 = order0.getPriceIncludingTaxes();
                if(price2 == null) {
                    supportSQLiteStatement0.bindNull(53);
                    supportSQLiteStatement0.bindNull(54);
                    supportSQLiteStatement0.bindNull(55);
                }
                else {
                    if(price2.getCurrency() == null) {
                        supportSQLiteStatement0.bindNull(53);
                    }
                    else {
                        supportSQLiteStatement0.bindString(53, price2.getCurrency());
                    }
                    supportSQLiteStatement0.bindLong(54, ((long)price2.getDecimals()));
                    supportSQLiteStatement0.bindLong(55, ((long)price2.getMinorUnits()));
                }
                Price price3 = order0.getTotalAppliedTaxes();
                if(price3 == null) {
                    supportSQLiteStatement0.bindNull(56);
                    supportSQLiteStatement0.bindNull(57);
                    supportSQLiteStatement0.bindNull(58);
                }
                else {
                    if(price3.getCurrency() == null) {
                        supportSQLiteStatement0.bindNull(56);
                    }
                    else {
                        supportSQLiteStatement0.bindString(56, price3.getCurrency());
                    }
                    supportSQLiteStatement0.bindLong(57, ((long)price3.getDecimals()));
                    supportSQLiteStatement0.bindLong(58, ((long)price3.getMinorUnits()));
                }
                // The redeem interval uses the same PickupInterval type as the pickup window but
                // writes to the redeem_ columns 59 and 60.
                PickupInterval pickupInterval1 = order0.getRedeemInterval();
                if(pickupInterval1 == null) {
                    supportSQLiteStatement0.bindNull(59);
                    supportSQLiteStatement0.bindNull(60);
                }
                else {
                    if(pickupInterval1.getIntervalStart() == null) {
                        supportSQLiteStatement0.bindNull(59);
                    }
                    else {
                        supportSQLiteStatement0.bindString(59, pickupInterval1.getIntervalStart());
                    }
                    if(pickupInterval1.getIntervalEnd() == null) {
                        supportSQLiteStatement0.bindNull(60);
                    }
                    else {
                        supportSQLiteStatement0.bindString(60, pickupInterval1.getIntervalEnd());
                    }
                }
                // The store logo is the third Picture and fills 61 and 62.
                Picture picture2 = order0.getStoreLogo();
                if(picture2 == null) {
                    supportSQLiteStatement0.bindNull(61);
                    supportSQLiteStatement0.bindNull(62);
                }
                else {
                    if(picture2.getCurrentUrl() == null) {
                        supportSQLiteStatement0.bindNull(61);
                    }
                    else {
                        supportSQLiteStatement0.bindString(61, picture2.getCurrentUrl());
                    }
                    if(picture2.getPictureId() == null) {
                        supportSQLiteStatement0.bindNull(62);
                    }
                    else {
                        supportSQLiteStatement0.bindString(62, picture2.getPictureId());
                    }
                }
                // The user address covers the last thirteen columns, 63 to 75; a null address
                // nulls all of them.
                UserAddress userAddress0 = order0.getUserAddress();
                if(userAddress0 == null) {
                    supportSQLiteStatement0.bindNull(63);
                    supportSQLiteStatement0.bindNull(64);
                    supportSQLiteStatement0.bindNull(65);
                    supportSQLiteStatement0.bindNull(66);
                    supportSQLiteStatement0.bindNull(67);
                    supportSQLiteStatement0.bindNull(68);
                    supportSQLiteStatement0.bindNull(69);
                    supportSQLiteStatement0.bindNull(70);
                    supportSQLiteStatement0.bindNull(71);
                    supportSQLiteStatement0.bindNull(72);
                    supportSQLiteStatement0.bindNull(73);
                    supportSQLiteStatement0.bindNull(74);
                    supportSQLiteStatement0.bindNull(75);
                }
                else {
                    if(userAddress0.getName() == null) {
                        supportSQLiteStatement0.bindNull(63);
                    }
                    else {
                        supportSQLiteStatement0.bindString(63, userAddress0.getName());
                    }
                    if(userAddress0.getEmail() == null) {
                        supportSQLiteStatement0.bindNull(64);
                    }
                    else {
                        supportSQLiteStatement0.bindString(64, userAddress0.getEmail());
                    }
                    if(userAddress0.getPhoneCountryCode() == null) {
                        supportSQLiteStatement0.bindNull(65);
                    }
                    else {
                        supportSQLiteStatement0.bindString(65, userAddress0.getPhoneCountryCode());
                    }
                    if(userAddress0.getPhone() == null) {
                        supportSQLiteStatement0.bindNull(66);
                    }
                    else {
                        supportSQLiteStatement0.bindString(66, userAddress0.getPhone());
                    }
                    if(userAddress0.getAddress1() == null) {
                        supportSQLiteStatement0.bindNull(67);
                    }
                    else {
                        supportSQLiteStatement0.bindString(67, userAddress0.getAddress1());
                    }
                    if(userAddress0.getAddress2() == null) {
                        supportSQLiteStatement0.bindNull(68);
                    }
                    else {
                        supportSQLiteStatement0.bindString(68, userAddress0.getAddress2());
                    }
                    if(userAddress0.getCity() == null) {
                        supportSQLiteStatement0.bindNull(69);
                    }
                    else {
                        supportSQLiteStatement0.bindString(69, userAddress0.getCity());
                    }
                    if(userAddress0.getState() == null) {
                        supportSQLiteStatement0.bindNull(70);
                    }
                    else {
                        supportSQLiteStatement0.bindString(70, userAddress0.getState());
                    }
                    if(userAddress0.getPostalCode() == null) {
                        supportSQLiteStatement0.bindNull(71);
                    }
                    else {
                        supportSQLiteStatement0.bindString(71, userAddress0.getPostalCode());
                    }
                    if(userAddress0.getCountry() == null) {
                        supportSQLiteStatement0.bindNull(72);
                    }
                    else {
                        supportSQLiteStatement0.bindString(72, userAddress0.getCountry());
                    }
                    if(userAddress0.getStreetName() == null) {
                        supportSQLiteStatement0.bindNull(73);
                    }
                    else {
                        supportSQLiteStatement0.bindString(73, userAddress0.getStreetName());
                    }
                    if(userAddress0.getHouseNumber() == null) {
                        supportSQLiteStatement0.bindNull(74);
                    }
                    else {
                        supportSQLiteStatement0.bindString(74, userAddress0.getHouseNumber());
                    }
                    if(userAddress0.getHouseNumberAddition() == null) {
                        supportSQLiteStatement0.bindNull(75);
                        // The early return skips only the last bindString, because 75 is the final
                        // placeholder.
                        return;
                    }
                    supportSQLiteStatement0.bindString(75, userAddress0.getHouseNumberAddition());
                }
            }

            @Override
            public String createQuery() {
                // 75 column names and 75 placeholders. Adding a column means changing this list,
                // the VALUES list, the UPDATE in the update adapter and both bind methods at the
                // matching index.
                return "INSERT OR REPLACE INTO `orders` (`cancelUntil`,`confirmationEmail`,`foodHandlingInstruction`,`buffetHandlingInstruction`,`canUserSupplyPackaging`,`packagingOption`,`isRated`,`canBeRated`,`itemCollectionInfo`,`itemId`,`itemName`,`storeTimeZone`,`salesTaxes`,`quantity`,`overallRating`,`receiptId`,`state`,`storeBranch`,`storeId`,`storeName`,`timeOfPurchase`,`wouldBuyAgain`,`isBuffet`,`canShowBestBeforeExplainer`,`showSalesTaxes`,`orderType`,`pickupWindowChanged`,`needsSync`,`hasCollectionTimeChanged`,`hasCollectionStateChanged`,`cover_currentUrl`,`cover_pictureId`,`logo_currentUrl`,`logo_pictureId`,`pickup_intervalStart`,`pickup_intervalEnd`,`information`,`streetAddress`,`city`,`county`,`postalCode`,`stateOrProvince`,`isoCode`,`countryName`,`latitude`,`longitude`,`currency`,`decimals`,`minorUnits`,`excl_tax_currency`,`excl_tax_decimals`,`excl_tax_minorUnits`,`incl_tax_currency`,`incl_tax_decimals`,`incl_tax_minorUnits`,`total_tax_currency`,`total_tax_decimals`,`total_tax_minorUnits`,`redeem_intervalStart`,`redeem_intervalEnd`,`store_logo_currentUrl`,`store_logo_pictureId`,`user_address_name`,`user_address_email`,`user_address_phoneCountryCode`,`user_address_phone`,`user_address_address1`,`user_address_address2`,`user_address_city`,`user_address_state`,`user_address_postalCode`,`user_address_country`,`user_address_streetName`,`user_address_houseNumber`,`user_address_houseNumberAddition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfOrder = new OrderDeleteAdapter(roomDatabase0);
        // Binds the same columns as the insert, plus the receiptId of the WHERE clause at index 76.
        this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter(roomDatabase0) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT rewrites all 75 columns, receiptId included, and aborts the
                // statement if a constraint conflict occurs; placeholder 76 picks the row by its
                // receiptId.
                return "UPDATE OR ABORT `orders` SET `cancelUntil` = ?,`confirmationEmail` = ?,`foodHandlingInstruction` = ?,`buffetHandlingInstruction` = ?,`canUserSupplyPackaging` = ?,`packagingOption` = ?,`isRated` = ?,`canBeRated` = ?,`itemCollectionInfo` = ?,`itemId` = ?,`itemName` = ?,`storeTimeZone` = ?,`salesTaxes` = ?,`quantity` = ?,`overallRating` = ?,`receiptId` = ?,`state` = ?,`storeBranch` = ?,`storeId` = ?,`storeName` = ?,`timeOfPurchase` = ?,`wouldBuyAgain` = ?,`isBuffet` = ?,`canShowBestBeforeExplainer` = ?,`showSalesTaxes` = ?,`orderType` = ?,`pickupWindowChanged` = ?,`needsSync` = ?,`hasCollectionTimeChanged` = ?,`hasCollectionStateChanged` = ?,`cover_currentUrl` = ?,`cover_pictureId` = ?,`logo_currentUrl` = ?,`logo_pictureId` = ?,`pickup_intervalStart` = ?,`pickup_intervalEnd` = ?,`information` = ?,`streetAddress` = ?,`city` = ?,`county` = ?,`postalCode` = ?,`stateOrProvince` = ?,`isoCode` = ?,`countryName` = ?,`latitude` = ?,`longitude` = ?,`currency` = ?,`decimals` = ?,`minorUnits` = ?,`excl_tax_currency` = ?,`excl_tax_decimals` = ?,`excl_tax_minorUnits` = ?,`incl_tax_currency` = ?,`incl_tax_decimals` = ?,`incl_tax_minorUnits` = ?,`total_tax_currency` = ?,`total_tax_decimals` = ?,`total_tax_minorUnits` = ?,`redeem_intervalStart` = ?,`redeem_intervalEnd` = ?,`store_logo_currentUrl` = ?,`store_logo_pictureId` = ?,`user_address_name` = ?,`user_address_email` = ?,`user_address_phoneCountryCode` = ?,`user_address_phone` = ?,`user_address_address1` = ?,`user_address_address2` = ?,`user_address_city` = ?,`user_address_state` = ?,`user_address_postalCode` = ?,`user_address_country` = ?,`user_address_streetName` = ?,`user_address_houseNumber` = ?,`user_address_houseNumberAddition` = ? WHERE `receiptId` = ?";
            }

            // Indices 1 to 75 must match the insert adapter's bind one for one, because both
            // statements list the columns in the same order; a change to one bind has to be made
            // in the other.
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement0, Object object0) {
                Order order0 = (Order)object0;
                if(order0.getCancelUntil() == null) {
                    supportSQLiteStatement0.bindNull(1);
                }
                else {
                    supportSQLiteStatement0.bindString(1, order0.getCancelUntil());
                }
                if(order0.getConfirmationEmail() == null) {
                    supportSQLiteStatement0.bindNull(2);
                }
                else {
                    supportSQLiteStatement0.bindString(2, order0.getConfirmationEmail());
                }
                if(order0.getFoodHandlingInstruction() == null) {
                    supportSQLiteStatement0.bindNull(3);
                }
                else {
                    supportSQLiteStatement0.bindString(3, order0.getFoodHandlingInstruction());
                }
                if(order0.getBuffetHandlingInstruction() == null) {
                    supportSQLiteStatement0.bindNull(4);
                }
                else {
                    supportSQLiteStatement0.bindString(4, order0.getBuffetHandlingInstruction());
                }
                supportSQLiteStatement0.bindLong(5, ((long)(order0.getCanUserSupplyPackaging() ? 1 : 0)));
                Converters converters0 = OrderDaoImpl.this.__converters;
                PackagingOptions packagingOptions0 = order0.getPackagingOption();
                converters0.getClass();
                // As in the insert, a null packaging option throws before anything is written.
                Intrinsics.checkNotNullParameter(packagingOptions0, "state");
                String s = packagingOptions0.name();
                if(s == null) {
                    supportSQLiteStatement0.bindNull(6);
                }
                else {
                    supportSQLiteStatement0.bindString(6, s);
                }
                supportSQLiteStatement0.bindLong(7, ((long)(order0.isRated() ? 1 : 0)));
                supportSQLiteStatement0.bindLong(8, ((long)(order0.getCanBeRated() ? 1 : 0)));
                if(order0.getItemCollectionInfo() == null) {
                    supportSQLiteStatement0.bindNull(9);
                }
                else {
                    supportSQLiteStatement0.bindString(9, order0.getItemCollectionInfo());
                }
                if(order0.getItemId() == null) {
                    supportSQLiteStatement0.bindNull(10);
                }
                else {
                    supportSQLiteStatement0.bindString(10, order0.getItemId());
                }
                if(order0.getItemName() == null) {
                    supportSQLiteStatement0.bindNull(11);
                }
                else {
                    supportSQLiteStatement0.bindString(11, order0.getItemName());
                }
                if(order0.getStoreTimeZone() == null) {
                    supportSQLiteStatement0.bindNull(12);
                }
                else {
                    supportSQLiteStatement0.bindString(12, order0.getStoreTimeZone());
                }
                Converters converters1 = OrderDaoImpl.this.__converters;
                ArrayList arrayList0 = order0.getSalesTaxes();
                converters1.getClass();
                // As in the insert, a null tax list is written as "[]", so an update never stores
                // NULL in salesTaxes.
                supportSQLiteStatement0.bindString(13, (arrayList0 == null ? "[]" : Json.Default.encodeToString((kotlinx.serialization.KSerializer) BuiltinSerializersKt.ListSerializer(ItemsSalesTax.Companion.serializer()), arrayList0)));
                if(order0.getQuantity() == null) {
                    supportSQLiteStatement0.bindNull(14);
                }
                else {
                    supportSQLiteStatement0.bindLong(14, order0.getQuantity().intValue());
                }
                if(order0.getOverallRating() == null) {
                    supportSQLiteStatement0.bindNull(15);
                }
                else {
                    supportSQLiteStatement0.bindLong(15, order0.getOverallRating().intValue());
                }
                // Index 16 writes receiptId from the same orderId that index 76 uses to find the
                // row, so the key value is written back unchanged.
                if(order0.getOrderId() == null) {
                    supportSQLiteStatement0.bindNull(16);
                }
                else {
                    supportSQLiteStatement0.bindString(16, order0.getOrderId());
                }
                Converters converters2 = OrderDaoImpl.this.__converters;
                OrderState orderState0 = order0.getState();
                converters2.getClass();
                Intrinsics.checkNotNullParameter(orderState0, "state");
                String s1 = orderState0.name();
                if(s1 == null) {
                    supportSQLiteStatement0.bindNull(17);
                }
                else {
                    supportSQLiteStatement0.bindString(17, s1);
                }
                if(order0.getStoreBranch() == null) {
                    supportSQLiteStatement0.bindNull(18);
                }
                else {
                    supportSQLiteStatement0.bindString(18, order0.getStoreBranch());
                }
                if(order0.getStoreId() == null) {
                    supportSQLiteStatement0.bindNull(19);
                }
                else {
                    supportSQLiteStatement0.bindString(19, order0.getStoreId());
                }
                if(order0.getStoreName() == null) {
                    supportSQLiteStatement0.bindNull(20);
                }
                else {
                    supportSQLiteStatement0.bindString(20, order0.getStoreName());
                }
                if(order0.getTimeOfPurchase() == null) {
                    supportSQLiteStatement0.bindNull(21);
                }
                else {
                    supportSQLiteStatement0.bindString(21, order0.getTimeOfPurchase());
                }
                Boolean boolean0 = order0.getWouldBuyAgain();
                Integer integer0 = null;
                // Null, true and false map to NULL, 1 and 0, as in the insert.
                Integer integer1 = boolean0 == null ? null : (order0.getWouldBuyAgain().booleanValue() ? 1 : 0);
                if(integer1 == null) {
                    supportSQLiteStatement0.bindNull(22);
                }
                else {
                    supportSQLiteStatement0.bindLong(22, integer1.intValue());
                }
                supportSQLiteStatement0.bindLong(23, ((long)(order0.isBuffet() ? 1 : 0)));
                supportSQLiteStatement0.bindLong(24, ((long)(order0.getCanShowBestBeforeExplainer() ? 1 : 0)));
                supportSQLiteStatement0.bindLong(25, ((long)(order0.getShowSalesTaxes() ? 1 : 0)));
                if(order0.getOrderType() == null) {
                    supportSQLiteStatement0.bindNull(26);
                }
                else {
                    supportSQLiteStatement0.bindString(26, order0.getOrderType());
                }
                supportSQLiteStatement0.bindLong(27, ((long)(order0.getPickupWindowChanged() ? 1 : 0)));
                // A null needsSync leaves integer0 null, so the update writes NULL and the row
                // drops out of getUnsyncedOrders.
                if(order0.getNeedsSync() != null) {
                    integer0 = order0.getNeedsSync().booleanValue() ? 1 : 0;
                }
                if(integer0 == null) {
                    supportSQLiteStatement0.bindNull(28);
                }
                else {
                    supportSQLiteStatement0.bindLong(28, integer0.intValue());
                }
                supportSQLiteStatement0.bindLong(29, ((long)(order0.getHasCollectionTimeChanged() ? 1 : 0)));
                supportSQLiteStatement0.bindLong(30, ((long)(order0.getHasCollectionStateChanged() ? 1 : 0)));
                Picture picture0 = order0.getItemCoverImage();
                if(picture0 == null) {
                    supportSQLiteStatement0.bindNull(31);
                    supportSQLiteStatement0.bindNull(32);
                }
                else {
                    if(picture0.getCurrentUrl() == null) {
                        supportSQLiteStatement0.bindNull(31);
                    }
                    else {
                        supportSQLiteStatement0.bindString(31, picture0.getCurrentUrl());
                    }
                    if(picture0.getPictureId() == null) {
                        supportSQLiteStatement0.bindNull(32);
                    }
                    else {
                        supportSQLiteStatement0.bindString(32, picture0.getPictureId());
                    }
                }
                Picture picture1 = order0.getItemLogo();
                if(picture1 == null) {
                    supportSQLiteStatement0.bindNull(33);
                    supportSQLiteStatement0.bindNull(34);
                }
                else {
                    if(picture1.getCurrentUrl() == null) {
                        supportSQLiteStatement0.bindNull(33);
                    }
                    else {
                        supportSQLiteStatement0.bindString(33, picture1.getCurrentUrl());
                    }
                    if(picture1.getPictureId() == null) {
                        supportSQLiteStatement0.bindNull(34);
                    }
                    else {
                        supportSQLiteStatement0.bindString(34, picture1.getPictureId());
                    }
                }
                PickupInterval pickupInterval0 = order0.getPickupInterval();
                if(pickupInterval0 == null) {
                    supportSQLiteStatement0.bindNull(35);
                    supportSQLiteStatement0.bindNull(36);
                }
                else {
                    if(pickupInterval0.getIntervalStart() == null) {
                        supportSQLiteStatement0.bindNull(35);
                    }
                    else {
                        supportSQLiteStatement0.bindString(35, pickupInterval0.getIntervalStart());
                    }
                    if(pickupInterval0.getIntervalEnd() == null) {
                        supportSQLiteStatement0.bindNull(36);
                    }
                    else {
                        supportSQLiteStatement0.bindString(36, pickupInterval0.getIntervalEnd());
                    }
                }
                // Nulling all ten columns when the location is missing clears any location an
                // earlier write stored in this row.
                StoreLocation storeLocation0 = order0.getPickupLocation();
                if(storeLocation0 == null) {
                    supportSQLiteStatement0.bindNull(37);
                    supportSQLiteStatement0.bindNull(38);
                    supportSQLiteStatement0.bindNull(39);
                    supportSQLiteStatement0.bindNull(40);
                    supportSQLiteStatement0.bindNull(41);
                    supportSQLiteStatement0.bindNull(42);
                    supportSQLiteStatement0.bindNull(43);
                    supportSQLiteStatement0.bindNull(44);
                    supportSQLiteStatement0.bindNull(45);
                    supportSQLiteStatement0.bindNull(46);
                }
                else {
                    if(storeLocation0.getInformation() == null) {
                        supportSQLiteStatement0.bindNull(37);
                    }
                    else {
                        supportSQLiteStatement0.bindString(37, storeLocation0.getInformation());
                    }
                    Address address0 = storeLocation0.getAddress();
                    if(address0 == null) {
                        supportSQLiteStatement0.bindNull(38);
                        supportSQLiteStatement0.bindNull(39);
                        supportSQLiteStatement0.bindNull(40);
                        supportSQLiteStatement0.bindNull(41);
                        supportSQLiteStatement0.bindNull(42);
                        supportSQLiteStatement0.bindNull(43);
                        supportSQLiteStatement0.bindNull(44);
                    }
                    else {
                        if(address0.getStreetAddress() == null) {
                            supportSQLiteStatement0.bindNull(38);
                        }
                        else {
                            supportSQLiteStatement0.bindString(38, address0.getStreetAddress());
                        }
                        if(address0.getCity() == null) {
                            supportSQLiteStatement0.bindNull(39);
                        }
                        else {
                            supportSQLiteStatement0.bindString(39, address0.getCity());
                        }
                        if(address0.getCounty() == null) {
                            supportSQLiteStatement0.bindNull(40);
                        }
                        else {
                            supportSQLiteStatement0.bindString(40, address0.getCounty());
                        }
                        if(address0.getPostalCode() == null) {
                            supportSQLiteStatement0.bindNull(41);
                        }
                        else {
                            supportSQLiteStatement0.bindString(41, address0.getPostalCode());
                        }
                        if(address0.getStateOrProvince() == null) {
                            supportSQLiteStatement0.bindNull(42);
                        }
                        else {
                            supportSQLiteStatement0.bindString(42, address0.getStateOrProvince());
                        }
                        PickupCountry pickupCountry0 = address0.getPickupCountry_();
                        if(pickupCountry0 == null) {
                            supportSQLiteStatement0.bindNull(43);
                            supportSQLiteStatement0.bindNull(44);
                        }
                        else {
                            if(pickupCountry0.getIsoCode() == null) {
                                supportSQLiteStatement0.bindNull(43);
                            }
                            else {
                                supportSQLiteStatement0.bindString(43, pickupCountry0.getIsoCode());
                            }
                            if(pickupCountry0.getCountryName() == null) {
                                supportSQLiteStatement0.bindNull(44);
                            }
                            else {
                                supportSQLiteStatement0.bindString(44, pickupCountry0.getCountryName());
                            }
                        }
                    }
                    LatLngInfo latLngInfo0 = storeLocation0.getLatLngInfo();
                    if(latLngInfo0 == null) {
                        supportSQLiteStatement0.bindNull(45);
                        supportSQLiteStatement0.bindNull(46);
                    }
                    else {
                        supportSQLiteStatement0.bindDouble(45, latLngInfo0.getLatitude());
                        supportSQLiteStatement0.bindDouble(46, latLngInfo0.getLongitude());
                    }
                }
                // The four prices follow the same 47 to 58 layout as in the insert.
                Price price0 = order0.getPrice();
                if(price0 == null) {
                    supportSQLiteStatement0.bindNull(47);
                    supportSQLiteStatement0.bindNull(48);
                    supportSQLiteStatement0.bindNull(49);
                }
                else {
                    if(price0.getCurrency() == null) {
                        supportSQLiteStatement0.bindNull(47);
                    }
                    else {
                        supportSQLiteStatement0.bindString(47, price0.getCurrency());
                    }
                    supportSQLiteStatement0.bindLong(48, ((long)price0.getDecimals()));
                    supportSQLiteStatement0.bindLong(49, ((long)price0.getMinorUnits()));
                }
                Price price1 = order0.getPriceExcludingTaxes();
                if(price1 == null) {
                    supportSQLiteStatement0.bindNull(50);
                    supportSQLiteStatement0.bindNull(51);
                    supportSQLiteStatement0.bindNull(52);
                }
                else {
                    if(price1.getCurrency() == null) {
                        supportSQLiteStatement0.bindNull(50);
                    }
                    else {
                        supportSQLiteStatement0.bindString(50, price1.getCurrency());
                    }
                    supportSQLiteStatement0.bindLong(51, ((long)price1.getDecimals()));
                    supportSQLiteStatement0.bindLong(52, ((long)price1.getMinorUnits()));
                }
                Price price2 = order0.getPriceIncludingTaxes();
                if(price2 == null) {
                    supportSQLiteStatement0.bindNull(53);
                    supportSQLiteStatement0.bindNull(54);
                    supportSQLiteStatement0.bindNull(55);
                }
                else {
                    if(price2.getCurrency() == null) {
                        supportSQLiteStatement0.bindNull(53);
                    }
                    else {
                        supportSQLiteStatement0.bindString(53, price2.getCurrency());
                    }
                    supportSQLiteStatement0.bindLong(54, ((long)price2.getDecimals()));
                    supportSQLiteStatement0.bindLong(55, ((long)price2.getMinorUnits()));
                }
                Price price3 = order0.getTotalAppliedTaxes();
                if(price3 == null) {
                    supportSQLiteStatement0.bindNull(56);
                    supportSQLiteStatement0.bindNull(57);
                    supportSQLiteStatement0.bindNull(58);
                }
                else {
                    if(price3.getCurrency() == null) {
                        supportSQLiteStatement0.bindNull(56);
                    }
                    else {
                        supportSQLiteStatement0.bindString(56, price3.getCurrency());
                    }
                    supportSQLiteStatement0.bindLong(57, ((long)price3.getDecimals()));
                    supportSQLiteStatement0.bindLong(58, ((long)price3.getMinorUnits()));
                }
                PickupInterval pickupInterval1 = order0.getRedeemInterval();
                if(pickupInterval1 == null) {
                    supportSQLiteStatement0.bindNull(59);
                    supportSQLiteStatement0.bindNull(60);
                }
                else {
                    if(pickupInterval1.getIntervalStart() == null) {
                        supportSQLiteStatement0.bindNull(59);
                    }
                    else {
                        supportSQLiteStatement0.bindString(59, pickupInterval1.getIntervalStart());
                    }
                    if(pickupInterval1.getIntervalEnd() == null) {
                        supportSQLiteStatement0.bindNull(60);
                    }
                    else {
                        supportSQLiteStatement0.bindString(60, pickupInterval1.getIntervalEnd());
                    }
                }
                Picture picture2 = order0.getStoreLogo();
                if(picture2 == null) {
                    supportSQLiteStatement0.bindNull(61);
                    supportSQLiteStatement0.bindNull(62);
                }
                else {
                    if(picture2.getCurrentUrl() == null) {
                        supportSQLiteStatement0.bindNull(61);
                    }
                    else {
                        supportSQLiteStatement0.bindString(61, picture2.getCurrentUrl());
                    }
                    if(picture2.getPictureId() == null) {
                        supportSQLiteStatement0.bindNull(62);
                    }
                    else {
                        supportSQLiteStatement0.bindString(62, picture2.getPictureId());
                    }
                }
                // A null user address clears columns 63 to 75 in the existing row.
                UserAddress userAddress0 = order0.getUserAddress();
                if(userAddress0 == null) {
                    supportSQLiteStatement0.bindNull(63);
                    supportSQLiteStatement0.bindNull(64);
                    supportSQLiteStatement0.bindNull(65);
                    supportSQLiteStatement0.bindNull(66);
                    supportSQLiteStatement0.bindNull(67);
                    supportSQLiteStatement0.bindNull(68);
                    supportSQLiteStatement0.bindNull(69);
                    supportSQLiteStatement0.bindNull(70);
                    supportSQLiteStatement0.bindNull(71);
                    supportSQLiteStatement0.bindNull(72);
                    supportSQLiteStatement0.bindNull(73);
                    supportSQLiteStatement0.bindNull(74);
                    supportSQLiteStatement0.bindNull(75);
                }
                else {
                    if(userAddress0.getName() == null) {
                        supportSQLiteStatement0.bindNull(63);
                    }
                    else {
                        supportSQLiteStatement0.bindString(63, userAddress0.getName());
                    }
                    if(userAddress0.getEmail() == null) {
                        supportSQLiteStatement0.bindNull(64);
                    }
                    else {
                        supportSQLiteStatement0.bindString(64, userAddress0.getEmail());
                    }
                    if(userAddress0.getPhoneCountryCode() == null) {
                        supportSQLiteStatement0.bindNull(65);
                    }
                    else {
                        supportSQLiteStatement0.bindString(65, userAddress0.getPhoneCountryCode());
                    }
                    if(userAddress0.getPhone() == null) {
                        supportSQLiteStatement0.bindNull(66);
                    }
                    else {
                        supportSQLiteStatement0.bindString(66, userAddress0.getPhone());
                    }
                    if(userAddress0.getAddress1() == null) {
                        supportSQLiteStatement0.bindNull(67);
                    }
                    else {
                        supportSQLiteStatement0.bindString(67, userAddress0.getAddress1());
                    }
                    if(userAddress0.getAddress2() == null) {
                        supportSQLiteStatement0.bindNull(68);
                    }
                    else {
                        supportSQLiteStatement0.bindString(68, userAddress0.getAddress2());
                    }
                    if(userAddress0.getCity() == null) {
                        supportSQLiteStatement0.bindNull(69);
                    }
                    else {
                        supportSQLiteStatement0.bindString(69, userAddress0.getCity());
                    }
                    if(userAddress0.getState() == null) {
                        supportSQLiteStatement0.bindNull(70);
                    }
                    else {
                        supportSQLiteStatement0.bindString(70, userAddress0.getState());
                    }
                    if(userAddress0.getPostalCode() == null) {
                        supportSQLiteStatement0.bindNull(71);
                    }
                    else {
                        supportSQLiteStatement0.bindString(71, userAddress0.getPostalCode());
                    }
                    if(userAddress0.getCountry() == null) {
                        supportSQLiteStatement0.bindNull(72);
                    }
                    else {
                        supportSQLiteStatement0.bindString(72, userAddress0.getCountry());
                    }
                    if(userAddress0.getStreetName() == null) {
                        supportSQLiteStatement0.bindNull(73);
                    }
                    else {
                        supportSQLiteStatement0.bindString(73, userAddress0.getStreetName());
                    }
                    if(userAddress0.getHouseNumber() == null) {
                        supportSQLiteStatement0.bindNull(74);
                    }
                    else {
                        supportSQLiteStatement0.bindString(74, userAddress0.getHouseNumber());
                    }
                    if(userAddress0.getHouseNumberAddition() == null) {
                        supportSQLiteStatement0.bindNull(75);
                    }
                    else {
                        supportSQLiteStatement0.bindString(75, userAddress0.getHouseNumberAddition());
                    }
                }
                // With a null orderId the WHERE clause becomes receiptId = NULL, which is never
                // true in SQL, so the update changes no row.
                if(order0.getOrderId() == null) {
                    supportSQLiteStatement0.bindNull(76);
                    return;
                }
                supportSQLiteStatement0.bindString(76, order0.getOrderId());
            }
        };
        this.__updateStateQuery = new UpdateStateQuery(roomDatabase0);
        this.__updateNeedsSyncQuery = new UpdateNeedsSyncQuery(roomDatabase0);
        this.__deleteOrderQuery = new DeleteOrderQuery(roomDatabase0);
        this.__deleteAllQuery = new DeleteAllOrdersQuery(roomDatabase0);
        // These aliases refer to the same objects as the double-underscore fields, so both names
        // share the same statements; six holders get an alias, and the needsSync, single-delete
        // and delete-all queries do not.
        this.database = this.__db;
        this.converters = this.__converters;
        this.orderInsertAdapter = this.__insertionAdapterOfOrder;
        this.orderUpdateAdapter = this.__updateAdapterOfOrder;
        this.orderDeleteAdapter = this.__deletionAdapterOfOrder;
        this.updateStateQuery = this.__updateStateQuery;
    }

    /**
     * Gives code that holds only an OrderDaoImpl reference the same Converters instance the bind
     * code reads.
     */
    public static Converters getConverters(OrderDaoImpl orderDaoImpl0) {
        return orderDaoImpl0.__converters;
    }

    /**
     * Returns the database this DAO's statements and transactions use.
     */
    public static RoomDatabase getDatabase(OrderDaoImpl orderDaoImpl0) {
        return orderDaoImpl0.__db;
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation0) {
        Callable callable0 = new Callable() {
            @Override
            public final Object call() throws Exception {
                // acquire hands out the shared compiled DELETE; it has to be released in the
                // finally block so later calls can reuse it.
                SupportSQLiteStatement supportSQLiteStatement0 = OrderDaoImpl.this.__deleteAllQuery.acquire();
                OrderDaoImpl.this.__db.beginTransaction();
                try {
                    // The count of deleted rows is ignored, so running this on an empty table
                    // simply completes.
                    supportSQLiteStatement0.executeUpdateDelete();
                    // Because success is marked before the finally block, endTransaction commits;
                    // if executeUpdateDelete throws, this line is skipped and endTransaction rolls
                    // the delete back.
                    OrderDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    // The statement always goes back to __deleteAllQuery before the call ends.
                    OrderDaoImpl.this.__db.endTransaction();
                    OrderDaoImpl.this.__deleteAllQuery.release(supportSQLiteStatement0);
                }
            }
        };
        // The true flag has Room run the Callable as a write inside a transaction; the function
        // suspends until the Callable returns Unit or throws.
        return CoroutinesRoom.execute(this.__db, true, callable0, continuation0);
    }

    @Override
    public Object getAllOrders(Continuation<? super List<Order>> continuation0) {
        // A pooled query with no arguments that selects only the receiptId column; rows sort by
        // the stored timeOfPurchase text, largest first.
        RoomSQLiteQuery roomSQLiteQuery0 = RoomSQLiteQuery.acquire("SELECT receiptId FROM orders ORDER BY timeOfPurchase DESC", 0);
        // false means no wrapping transaction, and the CancellationSignal lets cancelling the
        // coroutine cancel the running query; OrderListCallable receives this DAO and the query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new OrderListCallable(this, roomSQLiteQuery0), continuation0);
    }

    @Override
    public Object getUnsyncedOrders(Continuation<? super List<Order>> continuation0) {
        // Matches only rows whose needsSync was stored as 1; rows with 0 or NULL are not returned.
        RoomSQLiteQuery roomSQLiteQuery0 = RoomSQLiteQuery.acquire("SELECT receiptId FROM orders WHERE needsSync = 1", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new OrderListCallable(this, roomSQLiteQuery0), continuation0);
    }

    @Override
    public Object deleteByIds(final ArrayList<String> ids, Continuation<? super Unit> continuation0) {
        Callable<Unit> callable0 = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // One placeholder per id; "IN ()" of an empty list matches no row.
                StringBuilder sql = new StringBuilder("DELETE FROM orders WHERE receiptId IN (");
                // One placeholder per id, with no comma before the first. For example, three ids
                // build DELETE FROM orders WHERE receiptId IN (?,?,?).
                for (int i = 0; i < ids.size(); i++) {
                    sql.append(i == 0 ? "?" : ",?");
                }
                sql.append(")");
                // compileStatement builds a new statement for this exact placeholder count rather
                // than taking a shared holder, because the SQL text changes with the size of the
                // list.
                SupportSQLiteStatement statement = OrderDaoImpl.this.__db.compileStatement(sql.toString());
                // Placeholders are numbered from 1, so the first id binds to index 1, the second
                // to 2, and so on.
                int index = 1;
                for (String id : ids) {
                    // A null id binds NULL, which IN never matches, so it deletes nothing while
                    // the other ids still apply.
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindString(index, id);
                    }
                    index++;
                }
                // Binding happens before the transaction begins; only the execute sits inside it,
                // and it commits only after setTransactionSuccessful.
                OrderDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    OrderDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderDaoImpl.this.__db.endTransaction();
                }
            }
        };
        // Runs as a write with the transaction flag set, like the other deletes.
        return CoroutinesRoom.execute(this.__db, true, callable0, continuation0);
    }

    @Override
    public Object deleteOrder(String s, Continuation<? super Unit> continuation0) {
        Callable callable0 = new Callable() {
            @Override
            public final Object call() throws Exception {
                // Takes the shared single-row DELETE, which is returned in the finally block
                // below.
                SupportSQLiteStatement supportSQLiteStatement0 = OrderDaoImpl.this.__deleteOrderQuery.acquire();
                String s1 = s;
                if(s1 == null) {
                    // A null id leaves WHERE receiptId = NULL, which matches no row, so nothing is
                    // deleted and no error is raised.
                    supportSQLiteStatement0.bindNull(1);
                }
                else {
                    supportSQLiteStatement0.bindString(1, s1);
                }
                OrderDaoImpl.this.__db.beginTransaction();
                try {
                    supportSQLiteStatement0.executeUpdateDelete();
                    OrderDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    // As in deleteAll, the finally block always ends the transaction and returns
                    // the statement to __deleteOrderQuery, even when the delete throws.
                    OrderDaoImpl.this.__db.endTransaction();
                    OrderDaoImpl.this.__deleteOrderQuery.release(supportSQLiteStatement0);
                }
            }
        };
        // The function suspends until the delete has committed or rolled back.
        return CoroutinesRoom.execute(this.__db, true, callable0, continuation0);
    }

    @Override
    public Object getOrder(String s, Continuation<? super Order> continuation0) {
        OrderQueryCallable orderQueryCallable0;
        // Declares one argument, so index 1 must be bound before the query is handed to
        // OrderQueryCallable.
        RoomSQLiteQuery roomSQLiteQuery0 = RoomSQLiteQuery.acquire("SELECT * FROM orders WHERE receiptId = ?", 1);
        if(s == null) {
            // A null id binds NULL, and receiptId = NULL matches no row.
            roomSQLiteQuery0.bindNull(1);
        }
        else {
            roomSQLiteQuery0.bindString(1, s);
        }
        orderQueryCallable0 = new OrderQueryCallable(this, roomSQLiteQuery0);
        // Reads run without a wrapping transaction; the CancellationSignal lets the query stop
        // when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), orderQueryCallable0, continuation0);
    }

    @Override
    public Object insertOrder(Order order0, Continuation<? super Unit> continuation0) {
        // Wraps the order in an OrderInsertTask together with this DAO and runs it as a write with
        // the transaction flag set.
        OrderInsertTask orderInsertTask0 = new OrderInsertTask(this, order0);
        return CoroutinesRoom.execute(this.__db, true, orderInsertTask0, continuation0);
    }

    @Override
    public Object saveOrder(Order order0, Continuation<? super Unit> continuation0) {
        // The same INSERT OR REPLACE as insertOrder: an order with a known receiptId is rewritten.
        OrderInsertTask orderInsertTask0 = new OrderInsertTask(this, order0);
        return CoroutinesRoom.execute(this.__db, true, orderInsertTask0, continuation0);
    }

    @Override
    public Object updateOrder(Order order0, Continuation<? super Unit> continuation0) {
        // Uses InsertOrderCallable, a different class from the OrderInsertTask used by insertOrder
        // and saveOrder, and runs it with the transaction flag set.
        InsertOrderCallable insertOrderCallable0 = new InsertOrderCallable(this, order0);
        return CoroutinesRoom.execute(this.__db, true, insertOrderCallable0, continuation0);
    }

    @Override
    public Object updateState(final String s, final OrderState orderState0, Continuation<? super Unit> continuation0) {
        Callable<Unit> callable0 = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // UpdateOrderStateCallable takes the state before the id, the reverse of this
                // method's parameters; its call runs in place inside this Callable, so it shares
                // the write that execute starts.
                new UpdateOrderStateCallable(OrderDaoImpl.this, orderState0, s).call();
                return Unit.INSTANCE;
            }
        };
        return CoroutinesRoom.execute(this.__db, true, callable0, continuation0);
    }

    @Override
    public Object setState(String s, OrderState orderState0, Continuation<? super Unit> continuation0) {
        // Delegates straight to updateState, so the two methods give the same result.
        return updateState(s, orderState0, continuation0);
    }

    @Override
    public Object updateNeedSync(final String s, final boolean needsSync, Continuation<? super Unit> continuation0) {
        Callable<Unit> callable0 = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // Takes the shared UPDATE whose index 1 is the new flag and index 2 the receiptId.
                SupportSQLiteStatement supportSQLiteStatement0 = OrderDaoImpl.this.__updateNeedsSyncQuery.acquire();
                // The Boolean is stored as 1 or 0.
                supportSQLiteStatement0.bindLong(1, needsSync ? 1L : 0L);
                // A null id binds NULL, so the WHERE clause matches no row and no flag changes.
                if(s == null) {
                    supportSQLiteStatement0.bindNull(2);
                }
                else {
                    supportSQLiteStatement0.bindString(2, s);
                }
                // Same order as the deletes: commit only after the statement runs, and always end
                // the transaction and release the statement in finally.
                OrderDaoImpl.this.__db.beginTransaction();
                try {
                    supportSQLiteStatement0.executeUpdateDelete();
                    OrderDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    OrderDaoImpl.this.__db.endTransaction();
                    OrderDaoImpl.this.__updateNeedsSyncQuery.release(supportSQLiteStatement0);
                }
            }
        };
        // The function suspends until the flag update has committed or rolled back.
        return CoroutinesRoom.execute(this.__db, true, callable0, continuation0);
    }

    /**
     * Runs the interface's two updates inside one database transaction.
     */
    @Override
    public Object updateNeedSyncAndMarkAsUsed(final String s, final OrderState orderState0, final boolean needsSync, Continuation<? super Unit> continuation0) {
        // withTransaction suspends while the default body runs with this DAO and the inner
        // continuation; if the body throws, the transaction is rolled back and the exception
        // reaches the caller.
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> continuation1) {
                return OrderDao.DefaultImpls.updateNeedSyncAndMarkAsUsed(OrderDaoImpl.this, s, orderState0, needsSync, continuation1);
            }
        }, continuation0);
    }

    /**
     * Runs the interface's read and rewrite inside one database transaction.
     */
    @Override
    public Object updateAndGetOrder(final String s, final OrderState orderState0, final boolean needsSync, Continuation<? super Order> continuation0) {
        // The order that the default body returns is passed back to the caller once the
        // transaction commits; if the body throws, the transaction is rolled back and nothing is
        // returned.
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Order>, Object>() {
            @Override
            public Object invoke(Continuation<? super Order> continuation1) {
                return OrderDao.DefaultImpls.updateAndGetOrder(OrderDaoImpl.this, s, orderState0, needsSync, continuation1);
            }
        }, continuation0);
    }
}
