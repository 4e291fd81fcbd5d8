/*
 * Gathers the text of one WebSocket text message. Each byte chunk passed to a(...) is decoded with
 * the CharsetDecoder obtained from b and appended to a. b() then wraps all the text gathered so
 * far in a WebSocketMessage.
 */
package com.google.firebase.database.tubesock;

import com.google.android.gms.common.api.internal.c1_2;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;

public final class b_2 implements a_2 {
   public static final c1_2 b = new c1_2(2);
   public final StringBuilder a = new StringBuilder();

   static {
       // a second holder is created but not kept
       new c1_2(3);
   }

   @Override
   public final boolean a(byte[] bytes) {
       String decoded = null;
       try {
           CharsetDecoder decoder = (CharsetDecoder) b.get();
           decoded = decoder.decode(ByteBuffer.wrap(bytes)).toString();
       } catch (CharacterCodingException ignored) {}

       // A chunk that fails to decode leaves a untouched and returns false, so the caller can tell
       // bad bytes from good ones.
       if (decoded != null) {
           a.append(decoded);
           return true;
       }
       return false;
   }

   @Override
   public final WebSocketMessage b() {
      return new WebSocketMessage(this.a.toString());
   }
}
