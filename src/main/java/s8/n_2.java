/*
 * In-app message subclass of s that reports the full-screen HTML type and adds a matching type tag
 * to its JSON form.
 */
package s8;

import app.messaging.b2_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class n_2 extends s {
   public n_2() {
   }

   public n_2(JSONObject jsonObject, b2_2 brazeManager) {
      super(jsonObject, brazeManager);
   }

   @Override
   public com.braze.enums.inappmessage.MessageType getMessageType() {
      return com.braze.enums.inappmessage.MessageType.HTML_FULL;
   }

   @Override
   public JSONObject forJsonPut() {
      JSONObject cached = this.w;
      JSONObject json = cached;
      // A cached object in w is returned as it is. Only a fresh serialization from the superclass
      // gets the type tag added here.
      if (cached == null) {
         json = super.forJsonPut();

         try {
            json.put("type", "HTML_FULL");
         } catch (JSONException ignored) {
         }
      }

      return json;
   }
}
