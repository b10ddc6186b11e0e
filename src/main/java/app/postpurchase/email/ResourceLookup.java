/*
 * Bundles several small callbacks into one class with two untyped slots whose meaning depends on
 * the constructor used. The Context constructor stores Resources and a package name for looking up
 * strings by name. The no-argument constructor stores a name-to-handler map with a fallback, which
 * resolve uses to dispatch calls. The two-argument constructor serves the Glide encoder methods,
 * the scope method a and the session check x, each with the objects the caller passes. A method
 * used with slots from a different constructor fails with a ClassCastException.
 */
package app.postpurchase.email;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.appboy.R;

import dg.d_2;

import dm.i_2;

import app.widget.favourites.w0_2;
import app.widget.favourites.y0_2;
import app.widget.favourites.z0_2;

import com.google.android.gms.common.internal.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import yd.b0_2;
import yd.c0;
import yd.d0_2;
import yd.e0;
import yd.f0_2;
import yd.g0_2;
import yd.j4_2;
import yd.p3_2;
import yd.p_2;
import yd.q_2;
import yd.w_2;
import yd.x_2;
import yd.y_2;

// Several small callbacks share this class; each reads its own types out of the two slots.
public final class ResourceLookup implements ResourceEncoder, c0, y0_2 {
   public final Object state;
   public final Object handler;

   public ResourceLookup(Object state, Object handler) {
      this.state = state;
      this.handler = handler;
   }

   @Override
   public p3_2 a(p_2 value) {
      // Works on the object c() returns for the stored p3_2, passing the handler string and the
      // value to its g before returning it.
      p3_2 child = ((p3_2) this.state).c();
      child.g((String) this.handler, value);
      return child;
   }

   public String getStringResource(String name) {
      // getIdentifier returns 0 when the package has no string with that name, so an unknown name
      // yields null instead of an exception.
      int identifier = ((Resources) this.state).getIdentifier(name, "string", (String)this.handler);
      String result;
      if (identifier == 0) {
         result = null;
      } else {
         result = ((Resources) this.state).getString(identifier);
      }

      return result;
   }

   @Override
   public EncodeStrategy getEncodeStrategy(Options options) {
      return ((ResourceEncoder) this.handler).getEncodeStrategy(options);
   }

   @Override
   public boolean encode(Object data, File file, Options options) {
      Resource resource = (Resource)data;
      // Expects the resource to hold a BitmapDrawable and rewraps its bitmap as a BitmapResource
      // backed by the pool in state, so the wrapped bitmap encoder can write it.
      BitmapResource bitmapResource = new BitmapResource(
         ((BitmapDrawable)resource.get()).getBitmap(), (BitmapPool)this.state
      );
      return ((ResourceEncoder) this.handler).encode(bitmapResource, file, options);
   }

   public p_2 resolve(p3_2 scope, p_2 value) {
      j4_2.c(scope);
      // Only q_2 values are treated as named calls, and any other value is returned unchanged.
      if (!(value instanceof q_2)) {
         return value;
      } else {
         q_2 call = (q_2)value;
         ArrayList arguments = call.c;
         String name = call.b;
         // A name registered in the map goes to its w_2 handler with the scope and argument list,
         // and any other name goes to the fallback e0.
         if (((Map) this.state).containsKey(name)) {
            return ((w_2)((Map) this.state).get(name)).a(name, scope, arguments);
         } else {
            return ((e0)this.handler).a(name, scope, arguments);
         }
      }
   }

   public void registerHandler(w_2 impl) {
      Iterator iterator = impl.a.iterator();

      while(iterator.hasNext()) {
         // Keys are the decimal text of each g0_2's int, so 5 becomes "5". A key registered again
         // overwrites the earlier entry, so the later registerHandler call wins.
         String key = Integer.valueOf(((g0_2)iterator.next()).b).toString();
         ((Map) this.state).put(key, impl);
      }
   }

   @Override
   public Object x() {
      z0_2 tracker = (z0_2)this.state;
      Bundle extras = (Bundle)this.handler;
      int sessionId = extras.getInt("session_id");
      Boolean result;
      // getInt returns 0 when the key is missing, so a missing or zero session id and an unknown
      // session both give TRUE. A session whose state is 6 gives FALSE.
      if (sessionId == 0) {
         result = Boolean.TRUE;
      } else if (!tracker.e.containsKey(sessionId)) {
         result = Boolean.TRUE;
      } else {
         w0_2 session = (w0_2)tracker.e.get(sessionId);
         if (session.c.d == 6) {
            result = Boolean.FALSE;
         } else {
            int status = extras.getInt(i_2.K("status", z0_2.d(extras)));
            // In every other case, the result is the negation of d_2.v0 applied to the session's
            // state and the status read from the extras.
            result = !d_2.v0(session.c.d, status);
         }
      }

      return result;
   }

   public ResourceLookup() {
      // Fills the dispatch map from seven handlers in order, with an e0 as the fallback for
      // unregistered names.
      this.state = new HashMap<String, w_2>();
      this.handler = new e0();
      this.registerHandler(new yd.v_2());
      this.registerHandler(new x_2());
      this.registerHandler(new y_2(0));
      this.registerHandler(new b0_2());
      this.registerHandler(new y_2(1));
      this.registerHandler(new d0_2());
      this.registerHandler(new f0_2());
   }

   public ResourceLookup(Context context) {
      // A null context throws a NullPointerException here, before any field is set.
      Preconditions.checkNotNull(context);
      this.state = context.getResources();
      // The package name comes from a known resource id, so getStringResource searches the package
      // that owns that resource.
      this.handler = ((Resources) this.state)
         .getResourcePackageName(R.string.common_google_play_services_unknown_issue);
   }
}
