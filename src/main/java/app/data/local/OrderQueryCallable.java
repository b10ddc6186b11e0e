/*
 * Reads at most one order from the local database by running a prepared Room query and mapping the
 * first row of its cursor into an Order. call() resolves every needed column index by name up
 * front. If a row exists, it reads the scalar columns and hands the packaging option, sales-tax
 * and state text to the DAO's converters. It then rebuilds nested values such as pictures,
 * intervals, store location, prices and user address from flattened, prefixed columns. The cursor
 * is closed and the query released on every path, so each instance serves exactly one call.
 */
package app.data.local;

import android.database.Cursor;

import com.app.tgtg.model.remote.Order;
import com.app.tgtg.model.remote.item.Address;
import com.app.tgtg.model.remote.item.LatLngInfo;
import com.app.tgtg.model.remote.item.PickupCountry;
import com.app.tgtg.model.remote.item.PickupInterval;
import com.app.tgtg.model.remote.item.Picture;
import com.app.tgtg.model.remote.item.StoreLocation;
import com.app.tgtg.model.remote.item.response.PackagingOptions;
import com.app.tgtg.model.remote.order.OrderState;
import com.app.tgtg.model.remote.payment.Price;
import com.app.tgtg.model.remote.user.requests.UserAddress;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Gives null when the query yields no rows and never looks at rows beyond the first.
 */
public final class OrderQueryCallable implements Callable<Order> {
   /**
    * Prepared query with its arguments already bound; call() releases it at the end, so this
    * instance must not use it again after that.
    */
   public final RoomSQLiteQuery query;
   /**
    * DAO that supplies both the database the query runs against and the converters used for the
    * text-encoded columns.
    */
   public final OrderDaoImpl database;

   /**
    * Takes ownership of roomQuery, because call() releases it; the caller should not release or
    * reuse it afterwards.
    */
   public OrderQueryCallable(OrderDaoImpl dao, RoomSQLiteQuery roomQuery) {
      this.database = dao;
      this.query = roomQuery;
   }

   @Override
   public final Order call() throws Exception {
      // DBUtil.query runs the query against the DAO's database and returns a cursor; the false
      // flag means the cursor is not copied into memory, so it stays live until the finally block
      // closes it.
      Cursor cursor = DBUtil.query(OrderDaoImpl.getDatabase(database), this.query, false);

      // Declared outside the try so the result can be returned after the finally block has closed
      // the cursor and released the query.
      Order order;
      try {
         // Every index is looked up by name before the first row is touched; getColumnIndexOrThrow
         // throws if the result lacks a named column, so a projection missing even one of these
         // columns fails the whole call, though the finally block still closes the cursor and
         // releases the query.
         int cancelUntilColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancelUntil");
         int confirmationEmailColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmationEmail");
         int foodHandlingInstructionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foodHandlingInstruction");
         int buffetHandlingInstructionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buffetHandlingInstruction");
         int canUserSupplyPackagingColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canUserSupplyPackaging");
         int packagingOptionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packagingOption");
         int isRatedColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRated");
         int canBeRatedColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canBeRated");
         int itemCollectionInfoColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemCollectionInfo");
         int itemIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
         int itemNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemName");
         int storeTimeZoneColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeTimeZone");
         int salesTaxesColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "salesTaxes");
         int quantityColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
         int overallRatingColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overallRating");
         int receiptIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiptId");
         int stateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
         int storeBranchColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeBranch");
         int storeIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
         int storeNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeName");
         int timeOfPurchaseColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOfPurchase");
         int wouldBuyAgainColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wouldBuyAgain");
         int isBuffetColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBuffet");
         int canShowBestBeforeExplainerColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canShowBestBeforeExplainer");
         int showSalesTaxesColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showSalesTaxes");
         int orderTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
         int pickupWindowChangedColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickupWindowChanged");
         int needsSyncColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needsSync");
         int hasCollectionTimeChangedColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCollectionTimeChanged");
         int hasCollectionStateChangedColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCollectionStateChanged");
         // The prefixed names are flattened columns of nested values; for example cover_currentUrl
         // and cover_pictureId later rebuild one Picture, and excl_tax_currency with its two
         // siblings rebuild one Price.
         int coverCurrentUrlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_currentUrl");
         int coverPictureIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_pictureId");
         int logoCurrentUrlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_currentUrl");
         int logoPictureIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_pictureId");
         int pickupIntervalStartColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_intervalStart");
         int pickupIntervalEndColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_intervalEnd");
         int informationColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "information");
         int streetAddressColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streetAddress");
         int cityColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
         int countyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "county");
         int postalCodeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postalCode");
         int stateOrProvinceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stateOrProvince");
         int isoCodeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isoCode");
         int countryNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
         int latitudeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
         int longitudeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
         int currencyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
         int decimalsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "decimals");
         int minorUnitsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minorUnits");
         int excl_tax_currencyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excl_tax_currency");
         int excl_tax_decimalsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excl_tax_decimals");
         int excl_tax_minorUnitsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excl_tax_minorUnits");
         int incl_tax_currencyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incl_tax_currency");
         int incl_tax_decimalsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incl_tax_decimals");
         int incl_tax_minorUnitsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incl_tax_minorUnits");
         int total_tax_currencyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_tax_currency");
         int total_tax_decimalsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_tax_decimals");
         int total_tax_minorUnitsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_tax_minorUnits");
         int redeem_intervalStartColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redeem_intervalStart");
         int redeem_intervalEndColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redeem_intervalEnd");
         int store_logo_currentUrlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_logo_currentUrl");
         int store_logo_pictureIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_logo_pictureId");
         int user_address_nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_address_name");
         int user_address_emailColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_address_email");
         int user_address_phoneCountryCodeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_address_phoneCountryCode");
         int user_address_phoneColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_address_phone");
         int user_address_address1ColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_address_address1");
         int user_address_address2ColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_address_address2");
         int user_address_cityColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_address_city");
         int user_address_stateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_address_state");
         int user_address_postalCodeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_address_postalCode");
         int user_address_countryColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_address_country");
         int user_address_streetNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_address_streetName");
         int user_address_houseNumberColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_address_houseNumber");
         int user_address_houseNumberAdditionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_address_houseNumberAddition");
         Order result;
         // moveToFirst returns false on an empty result, which leads to the null branch below;
         // when it returns true only this first row is mapped and any later rows are ignored.
         if (cursor.moveToFirst()) {
            String cancelUntil;
            // The same isNull-then-getString pattern repeats for every nullable text column below,
            // so a SQL NULL reaches the Order as a Java null.
            if (cursor.isNull(cancelUntilColumnIndex)) {
               cancelUntil = null;
            } else {
               cancelUntil = cursor.getString(cancelUntilColumnIndex);
            }

            String confirmationEmail;
            if (cursor.isNull(confirmationEmailColumnIndex)) {
               confirmationEmail = null;
            } else {
               confirmationEmail = cursor.getString(confirmationEmailColumnIndex);
            }

            String foodHandlingInstruction;
            if (cursor.isNull(foodHandlingInstructionColumnIndex)) {
               foodHandlingInstruction = null;
            } else {
               foodHandlingInstruction = cursor.getString(foodHandlingInstructionColumnIndex);
            }

            String buffetHandlingInstruction;
            if (cursor.isNull(buffetHandlingInstructionColumnIndex)) {
               buffetHandlingInstruction = null;
            } else {
               buffetHandlingInstruction = cursor.getString(buffetHandlingInstructionColumnIndex);
            }

            // Non-nullable flags are stored as integers and read without an isNull check: any
            // non-zero value, such as 1 or 2, gives true and only 0 gives false.
            boolean canUserSupplyPackaging;
            if (cursor.getInt(canUserSupplyPackagingColumnIndex) != 0) {
               canUserSupplyPackaging = true;
            } else {
               canUserSupplyPackaging = false;
            }

            // The packaging option is kept as raw text, or null, here and turned into a
            // PackagingOptions value on the next line.
            String stringVar;
            if (cursor.isNull(packagingOptionColumnIndex)) {
               stringVar = null;
            } else {
               stringVar = cursor.getString(packagingOptionColumnIndex);
            }

            // Whatever the converter returns for this text, including for null, is passed to the
            // Order unchanged.
            PackagingOptions packagingOptions = OrderDaoImpl.getConverters(database).toPackagingOptions(stringVar);
            boolean isRated;
            if (cursor.getInt(isRatedColumnIndex) != 0) {
               isRated = true;
            } else {
               isRated = false;
            }

            boolean canBeRated;
            if (cursor.getInt(canBeRatedColumnIndex) != 0) {
               canBeRated = true;
            } else {
               canBeRated = false;
            }

            String itemCollectionInfo;
            if (cursor.isNull(itemCollectionInfoColumnIndex)) {
               itemCollectionInfo = null;
            } else {
               itemCollectionInfo = cursor.getString(itemCollectionInfoColumnIndex);
            }

            String itemId;
            if (cursor.isNull(itemIdColumnIndex)) {
               itemId = null;
            } else {
               itemId = cursor.getString(itemIdColumnIndex);
            }

            String itemName;
            if (cursor.isNull(itemNameColumnIndex)) {
               itemName = null;
            } else {
               itemName = cursor.getString(itemNameColumnIndex);
            }

            String storeTimeZone;
            if (cursor.isNull(storeTimeZoneColumnIndex)) {
               storeTimeZone = null;
            } else {
               storeTimeZone = cursor.getString(storeTimeZoneColumnIndex);
            }

            String taxesStr;
            if (cursor.isNull(salesTaxesColumnIndex)) {
               taxesStr = null;
            } else {
               taxesStr = cursor.getString(salesTaxesColumnIndex);
            }

            // The sales taxes are held in one text column that the converters expand into a list,
            // which goes into the Order as is.
            ArrayList salesTaxItems = OrderDaoImpl.getConverters(database).toSalesTaxes(taxesStr);
            // quantity and overallRating are boxed Integers, so a NULL column stays null instead
            // of collapsing to 0, while a stored 0 gives Integer 0.
            Integer quantity;
            if (cursor.isNull(quantityColumnIndex)) {
               quantity = null;
            } else {
               quantity = cursor.getInt(quantityColumnIndex);
            }

            Integer overallRating;
            if (cursor.isNull(overallRatingColumnIndex)) {
               overallRating = null;
            } else {
               overallRating = cursor.getInt(overallRatingColumnIndex);
            }

            String receiptId;
            if (cursor.isNull(receiptIdColumnIndex)) {
               receiptId = null;
            } else {
               receiptId = cursor.getString(receiptIdColumnIndex);
            }

            String orderStateStr;
            if (cursor.isNull(stateColumnIndex)) {
               orderStateStr = null;
            } else {
               orderStateStr = cursor.getString(stateColumnIndex);
            }

            // The state text is converted the same way; the OrderState handed to the Order is
            // whatever the converter yields for the text read here.
            OrderState orderState = OrderDaoImpl.getConverters(database).toOrderState(orderStateStr);
            String storeBranch;
            if (cursor.isNull(storeBranchColumnIndex)) {
               storeBranch = null;
            } else {
               storeBranch = cursor.getString(storeBranchColumnIndex);
            }

            String storeId;
            if (cursor.isNull(storeIdColumnIndex)) {
               storeId = null;
            } else {
               storeId = cursor.getString(storeIdColumnIndex);
            }

            String storeName;
            if (cursor.isNull(storeNameColumnIndex)) {
               storeName = null;
            } else {
               storeName = cursor.getString(storeNameColumnIndex);
            }

            String timeOfPurchase;
            if (cursor.isNull(timeOfPurchaseColumnIndex)) {
               timeOfPurchase = null;
            } else {
               timeOfPurchase = cursor.getString(timeOfPurchaseColumnIndex);
            }

            // Unlike the plain flags, wouldBuyAgain is a nullable Boolean with three outcomes:
            // NULL gives null, 0 gives false, and any other integer, such as 1, gives true. intVar
            // is scoped to this block so the same name can be reused for needsSync.
            Boolean wouldBuyAgain;
            {
               Integer intVar = null;
               if (cursor.isNull(wouldBuyAgainColumnIndex)) {
                  wouldBuyAgain = null;
               } else {
                  intVar = cursor.getInt(wouldBuyAgainColumnIndex);
                  wouldBuyAgain = ((intVar != null ? intVar : 0) != 0);
               }
            }

            boolean isBuffet;
            if (cursor.getInt(isBuffetColumnIndex) != 0) {
               isBuffet = true;
            } else {
               isBuffet = false;
            }

            boolean canShowBestBeforeExplainer;
            if (cursor.getInt(canShowBestBeforeExplainerColumnIndex) != 0) {
               canShowBestBeforeExplainer = true;
            } else {
               canShowBestBeforeExplainer = false;
            }

            boolean showSalesTaxes;
            if (cursor.getInt(showSalesTaxesColumnIndex) != 0) {
               showSalesTaxes = true;
            } else {
               showSalesTaxes = false;
            }

            String orderType;
            if (cursor.isNull(orderTypeColumnIndex)) {
               orderType = null;
            } else {
               orderType = cursor.getString(orderTypeColumnIndex);
            }

            boolean pickupWindowChanged;
            if (cursor.getInt(pickupWindowChangedColumnIndex) != 0) {
               pickupWindowChanged = true;
            } else {
               pickupWindowChanged = false;
            }

            // needsSync follows the same three-way mapping as wouldBuyAgain: NULL gives null, 0
            // gives false, any other value gives true.
            Boolean needsSync;
            {
               Integer intVar = null;
               if (cursor.isNull(needsSyncColumnIndex)) {
                  needsSync = null;
               } else {
                  intVar = cursor.getInt(needsSyncColumnIndex);
                  needsSync = ((intVar != null ? intVar : 0) != 0);
               }
            }

            boolean hasCollectionTimeChanged;
            if (cursor.getInt(hasCollectionTimeChangedColumnIndex) != 0) {
               hasCollectionTimeChanged = true;
            } else {
               hasCollectionTimeChanged = false;
            }

            boolean hasCollectionStateChanged;
            if (cursor.getInt(hasCollectionStateChangedColumnIndex) != 0) {
               hasCollectionStateChanged = true;
            } else {
               hasCollectionStateChanged = false;
            }

            // A nested value is null only when every one of its columns is NULL and is built as
            // soon as any one is set; for example, cover_currentUrl set with cover_pictureId NULL
            // yields a Picture with that URL and a null picture id.
            Picture coverPicture;
            if (cursor.isNull(coverCurrentUrlColumnIndex) && cursor.isNull(coverPictureIdColumnIndex)) {
               coverPicture = null;
            } else {
               String currentUrl;
               if (cursor.isNull(coverCurrentUrlColumnIndex)) {
                  currentUrl = null;
               } else {
                  currentUrl = cursor.getString(coverCurrentUrlColumnIndex);
               }

               String pictureId;
               if (cursor.isNull(coverPictureIdColumnIndex)) {
                  pictureId = null;
               } else {
                  pictureId = cursor.getString(coverPictureIdColumnIndex);
               }

               coverPicture = new Picture(currentUrl, pictureId);
            }

            // The logo picture applies the same all-NULL test to its own two columns, independent
            // of the cover picture.
            Picture logoPicture;
            if (cursor.isNull(logoCurrentUrlColumnIndex) && cursor.isNull(logoPictureIdColumnIndex)) {
               logoPicture = null;
            } else {
               String currentUrl;
               if (cursor.isNull(logoCurrentUrlColumnIndex)) {
                  currentUrl = null;
               } else {
                  currentUrl = cursor.getString(logoCurrentUrlColumnIndex);
               }

               String pictureId;
               if (cursor.isNull(logoPictureIdColumnIndex)) {
                  pictureId = null;
               } else {
                  pictureId = cursor.getString(logoPictureIdColumnIndex);
               }

               logoPicture = new Picture(currentUrl, pictureId);
            }

            // Same rule for the pickup interval's two text columns; a row with only the start set
            // gives an interval with a null end.
            PickupInterval pickupInterval;
            if (cursor.isNull(pickupIntervalStartColumnIndex) && cursor.isNull(pickupIntervalEndColumnIndex)) {
               pickupInterval = null;
            } else {
               String intervalStart;
               if (cursor.isNull(pickupIntervalStartColumnIndex)) {
                  intervalStart = null;
               } else {
                  intervalStart = cursor.getString(pickupIntervalStartColumnIndex);
               }

               String intervalEnd;
               if (cursor.isNull(pickupIntervalEndColumnIndex)) {
                  intervalEnd = null;
               } else {
                  intervalEnd = cursor.getString(pickupIntervalEndColumnIndex);
               }

               pickupInterval = new PickupInterval(intervalStart, intervalEnd);
            }

            // The store location is null only when all ten of its columns are NULL; the address
            // below checks seven of them and the coordinates check two, so a row with just
            // latitude and longitude yields a StoreLocation with null address, null information
            // and a LatLngInfo.
            StoreLocation storeLocation;
            if (cursor.isNull(informationColumnIndex) && cursor.isNull(streetAddressColumnIndex) && cursor.isNull(cityColumnIndex) && cursor.isNull(countyColumnIndex) && cursor.isNull(postalCodeColumnIndex) && cursor.isNull(stateOrProvinceColumnIndex) && cursor.isNull(isoCodeColumnIndex) && cursor.isNull(countryNameColumnIndex) && cursor.isNull(latitudeColumnIndex) && cursor.isNull(longitudeColumnIndex)) {
               storeLocation = null;
            } else {
               String informationStr;
               if (cursor.isNull(informationColumnIndex)) {
                  informationStr = null;
               } else {
                  informationStr = cursor.getString(informationColumnIndex);
               }

               Address address;
               // The address group covers street, city, county, postal code, state or province and
               // the two country columns; the information column belongs to the store location
               // only and does not count here.
               if (cursor.isNull(streetAddressColumnIndex) && cursor.isNull(cityColumnIndex) && cursor.isNull(countyColumnIndex) && cursor.isNull(postalCodeColumnIndex) && cursor.isNull(stateOrProvinceColumnIndex) && cursor.isNull(isoCodeColumnIndex) && cursor.isNull(countryNameColumnIndex)) {
                  address = null;
               } else {
                  String streetAddress;
                  if (cursor.isNull(streetAddressColumnIndex)) {
                     streetAddress = null;
                  } else {
                     streetAddress = cursor.getString(streetAddressColumnIndex);
                  }

                  String city;
                  if (cursor.isNull(cityColumnIndex)) {
                     city = null;
                  } else {
                     city = cursor.getString(cityColumnIndex);
                  }

                  String county;
                  if (cursor.isNull(countyColumnIndex)) {
                     county = null;
                  } else {
                     county = cursor.getString(countyColumnIndex);
                  }

                  String postalCode;
                  if (cursor.isNull(postalCodeColumnIndex)) {
                     postalCode = null;
                  } else {
                     postalCode = cursor.getString(postalCodeColumnIndex);
                  }

                  String stateOrProvince;
                  if (cursor.isNull(stateOrProvinceColumnIndex)) {
                     stateOrProvince = null;
                  } else {
                     stateOrProvince = cursor.getString(stateOrProvinceColumnIndex);
                  }

                  PickupCountry country;
                  // The country sits one level deeper: isoCode set with countryName NULL gives a
                  // PickupCountry with a null name, while both NULL gives the address a null
                  // country even if its other fields are present.
                  if (cursor.isNull(isoCodeColumnIndex) && cursor.isNull(countryNameColumnIndex)) {
                     country = null;
                  } else {
                     String isoCode;
                     if (cursor.isNull(isoCodeColumnIndex)) {
                        isoCode = null;
                     } else {
                        isoCode = cursor.getString(isoCodeColumnIndex);
                     }

                     String countryName;
                     if (cursor.isNull(countryNameColumnIndex)) {
                        countryName = null;
                     } else {
                        countryName = cursor.getString(countryNameColumnIndex);
                     }

                     country = new PickupCountry(isoCode, countryName);
                  }

                  // The constructor takes the country third, right after the city, which differs
                  // from the order the columns were read in; arguments must follow the
                  // constructor's order.
                  address = new Address(streetAddress, city, country, county, postalCode, stateOrProvince);
               }

               LatLngInfo location;
               if (cursor.isNull(latitudeColumnIndex) && cursor.isNull(longitudeColumnIndex)) {
                  location = null;
               } else {
                  // Both coordinates are read with getDouble and no per-column null check once
                  // either of them is non-null.
                  location = new LatLngInfo(cursor.getDouble(latitudeColumnIndex), cursor.getDouble(longitudeColumnIndex));
               }

               storeLocation = new StoreLocation(address, informationStr, location);
            }

            // A price is built when any of its three columns is non-null; only the currency is
            // null-checked, while decimals and minor units are read as plain ints. For example, a
            // currency text with decimals 2 and minorUnits 1250 gives a Price of that currency, 2
            // and 1250.
            Price price;
            if (cursor.isNull(currencyColumnIndex) && cursor.isNull(decimalsColumnIndex) && cursor.isNull(minorUnitsColumnIndex)) {
               price = null;
            } else {
               String currency;
               if (cursor.isNull(currencyColumnIndex)) {
                  currency = null;
               } else {
                  currency = cursor.getString(currencyColumnIndex);
               }

               price = new Price(currency, cursor.getInt(decimalsColumnIndex), cursor.getInt(minorUnitsColumnIndex));
            }

            // The excluding-tax, including-tax and total-tax prices repeat this rule over their
            // own prefixed columns, so each can be null independently of the others.
            Price exclTaxPrice;
            if (cursor.isNull(excl_tax_currencyColumnIndex) && cursor.isNull(excl_tax_decimalsColumnIndex) && cursor.isNull(excl_tax_minorUnitsColumnIndex)) {
               exclTaxPrice = null;
            } else {
               String currency;
               if (cursor.isNull(excl_tax_currencyColumnIndex)) {
                  currency = null;
               } else {
                  currency = cursor.getString(excl_tax_currencyColumnIndex);
               }

               exclTaxPrice = new Price(currency, cursor.getInt(excl_tax_decimalsColumnIndex), cursor.getInt(excl_tax_minorUnitsColumnIndex));
            }

            Price inclTaxPrice;
            if (cursor.isNull(incl_tax_currencyColumnIndex) && cursor.isNull(incl_tax_decimalsColumnIndex) && cursor.isNull(incl_tax_minorUnitsColumnIndex)) {
               inclTaxPrice = null;
            } else {
               String currency;
               if (cursor.isNull(incl_tax_currencyColumnIndex)) {
                  currency = null;
               } else {
                  currency = cursor.getString(incl_tax_currencyColumnIndex);
               }

               inclTaxPrice = new Price(currency, cursor.getInt(incl_tax_decimalsColumnIndex), cursor.getInt(incl_tax_minorUnitsColumnIndex));
            }

            Price totalTaxPrice;
            if (cursor.isNull(total_tax_currencyColumnIndex) && cursor.isNull(total_tax_decimalsColumnIndex) && cursor.isNull(total_tax_minorUnitsColumnIndex)) {
               totalTaxPrice = null;
            } else {
               String currency;
               if (cursor.isNull(total_tax_currencyColumnIndex)) {
                  currency = null;
               } else {
                  currency = cursor.getString(total_tax_currencyColumnIndex);
               }

               totalTaxPrice = new Price(currency, cursor.getInt(total_tax_decimalsColumnIndex), cursor.getInt(total_tax_minorUnitsColumnIndex));
            }

            // The redeem interval reuses PickupInterval over the redeem_ columns, so it can be
            // present while the pickup interval is null, or the other way round.
            PickupInterval redeemInterval;
            if (cursor.isNull(redeem_intervalStartColumnIndex) && cursor.isNull(redeem_intervalEndColumnIndex)) {
               redeemInterval = null;
            } else {
               String intervalStart;
               if (cursor.isNull(redeem_intervalStartColumnIndex)) {
                  intervalStart = null;
               } else {
                  intervalStart = cursor.getString(redeem_intervalStartColumnIndex);
               }

               String intervalEnd;
               if (cursor.isNull(redeem_intervalEndColumnIndex)) {
                  intervalEnd = null;
               } else {
                  intervalEnd = cursor.getString(redeem_intervalEndColumnIndex);
               }

               redeemInterval = new PickupInterval(intervalStart, intervalEnd);
            }

            // The store logo is a third, separate Picture read from the store_logo_ columns,
            // independent of the cover and logo above.
            Picture storeLogo;
            if (cursor.isNull(store_logo_currentUrlColumnIndex) && cursor.isNull(store_logo_pictureIdColumnIndex)) {
               storeLogo = null;
            } else {
               String currentUrl;
               if (cursor.isNull(store_logo_currentUrlColumnIndex)) {
                  currentUrl = null;
               } else {
                  currentUrl = cursor.getString(store_logo_currentUrlColumnIndex);
               }

               String pictureId;
               if (cursor.isNull(store_logo_pictureIdColumnIndex)) {
                  pictureId = null;
               } else {
                  pictureId = cursor.getString(store_logo_pictureIdColumnIndex);
               }

               storeLogo = new Picture(currentUrl, pictureId);
            }

            // The user address is null only when all thirteen user_address_ columns are NULL; a
            // single non-null column, for example only the email, yields a UserAddress with that
            // email and every other field null.
            UserAddress userAddress;
            if (cursor.isNull(user_address_nameColumnIndex) && cursor.isNull(user_address_emailColumnIndex) && cursor.isNull(user_address_phoneCountryCodeColumnIndex) && cursor.isNull(user_address_phoneColumnIndex) && cursor.isNull(user_address_address1ColumnIndex) && cursor.isNull(user_address_address2ColumnIndex) && cursor.isNull(user_address_cityColumnIndex) && cursor.isNull(user_address_stateColumnIndex) && cursor.isNull(user_address_postalCodeColumnIndex) && cursor.isNull(user_address_countryColumnIndex) && cursor.isNull(user_address_streetNameColumnIndex) && cursor.isNull(user_address_houseNumberColumnIndex) && cursor.isNull(user_address_houseNumberAdditionColumnIndex)) {
               userAddress = null;
            } else {
               String name;
               if (cursor.isNull(user_address_nameColumnIndex)) {
                  name = null;
               } else {
                  name = cursor.getString(user_address_nameColumnIndex);
               }

               String email;
               if (cursor.isNull(user_address_emailColumnIndex)) {
                  email = null;
               } else {
                  email = cursor.getString(user_address_emailColumnIndex);
               }

               String callingCode;
               if (cursor.isNull(user_address_phoneCountryCodeColumnIndex)) {
                  callingCode = null;
               } else {
                  callingCode = cursor.getString(user_address_phoneCountryCodeColumnIndex);
               }

               String phoneNumber;
               if (cursor.isNull(user_address_phoneColumnIndex)) {
                  phoneNumber = null;
               } else {
                  phoneNumber = cursor.getString(user_address_phoneColumnIndex);
               }

               String address1;
               if (cursor.isNull(user_address_address1ColumnIndex)) {
                  address1 = null;
               } else {
                  address1 = cursor.getString(user_address_address1ColumnIndex);
               }

               String address2;
               if (cursor.isNull(user_address_address2ColumnIndex)) {
                  address2 = null;
               } else {
                  address2 = cursor.getString(user_address_address2ColumnIndex);
               }

               String city;
               if (cursor.isNull(user_address_cityColumnIndex)) {
                  city = null;
               } else {
                  city = cursor.getString(user_address_cityColumnIndex);
               }

               String state;
               if (cursor.isNull(user_address_stateColumnIndex)) {
                  state = null;
               } else {
                  state = cursor.getString(user_address_stateColumnIndex);
               }

               String postalCode;
               if (cursor.isNull(user_address_postalCodeColumnIndex)) {
                  postalCode = null;
               } else {
                  postalCode = cursor.getString(user_address_postalCodeColumnIndex);
               }

               String country;
               if (cursor.isNull(user_address_countryColumnIndex)) {
                  country = null;
               } else {
                  country = cursor.getString(user_address_countryColumnIndex);
               }

               String streetName;
               if (cursor.isNull(user_address_streetNameColumnIndex)) {
                  streetName = null;
               } else {
                  streetName = cursor.getString(user_address_streetNameColumnIndex);
               }

               String houseNumber;
               if (cursor.isNull(user_address_houseNumberColumnIndex)) {
                  houseNumber = null;
               } else {
                  houseNumber = cursor.getString(user_address_houseNumberColumnIndex);
               }

               String additionStr;
               if (cursor.isNull(user_address_houseNumberAdditionColumnIndex)) {
                  additionStr = null;
               } else {
                  additionStr = cursor.getString(user_address_houseNumberAdditionColumnIndex);
               }

               // The phone country code goes in as the third argument and the house number
               // addition last, matching the read order above.
               userAddress = new UserAddress(name, email, callingCode, phoneNumber, address1, address2, city, state, postalCode, country, streetName, houseNumber, additionStr);
            }

            // The constructor interleaves values read at different points, for example
            // coverPicture follows itemCollectionInfo and the prices follow storeTimeZone, so a
            // new column must be passed at the position the constructor expects, not appended in
            // read order.
            result = new Order(cancelUntil, confirmationEmail, foodHandlingInstruction, buffetHandlingInstruction, canUserSupplyPackaging, packagingOptions, isRated, canBeRated, itemCollectionInfo, coverPicture, itemId, logoPicture, itemName, pickupInterval, storeLocation, storeTimeZone, price, exclTaxPrice, inclTaxPrice, salesTaxItems, totalTaxPrice, quantity, overallRating, receiptId, redeemInterval, orderState, storeBranch, storeId, storeLogo, storeName, timeOfPurchase, wouldBuyAgain, isBuffet, canShowBestBeforeExplainer, showSalesTaxes, orderType, userAddress, pickupWindowChanged, needsSync, hasCollectionTimeChanged, hasCollectionStateChanged);
         } else {
            // No row matched, so call() returns null rather than throwing.
            result = null;
         }

         order = result;
      } finally {
         // This cleanup runs on every path, including when a column lookup or converter throws, in
         // which case the exception propagates after the cursor is closed and the query released.
         cursor.close();
         // Releases the query back to the shared pool
         this.query.release();
      }

      // Returned after cleanup; the Order holds only values already copied out of the now-closed
      // cursor.
      return order;
   }
}
