/*
 * Builds client-to-server WebSocket frames and queues them for a writer thread. The thread g is
 * made from WebSocket's thread factory and named "TubeSockWriter-" plus the id. b(...) frames a
 * payload through a(...) and puts the finished buffer on the queue a. Two flags gate that queue:
 * c, once set, stops further sending, and d records that a close frame (opcode 8) has already been
 * queued.
 */
package com.google.firebase.database.tubesock;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

public final class f_2 {
   public final WebSocket e;
   public WritableByteChannel f;
   public final LinkedBlockingQueue a;
   public final Thread g;
   public final Random b = new Random();
   /**
    * Volatile because it can be set from a thread other than the one calling b(...).
    */
   public volatile boolean c = false;
   public boolean d = false;

   public f_2(WebSocket webSocket, int writerId) {
      this.g = WebSocket.getThreadFactory().newThread(new com.google.firebase.crashlytics.internal.common.e_2(this,3));
      WebSocket.getIntializer().setName(this.g, "TubeSockWriter-" + writerId);
      this.e = webSocket;
      this.a = new LinkedBlockingQueue();
   }

    /**
     * Frame layout: one byte holding the FIN bit and opcode, one byte holding the mask bit and a
     * length code, an optional extended length, a 4-byte mask, then the masked payload. The sizes
     * 6, 8 and 14 are 2 header bytes plus 0, 2 or 8 extended-length bytes, plus 4 mask bytes. For
     * example, a 200-byte payload gets 8 + 200 = 208 bytes: 0x80|opcode, 126|0x80, a 2-byte length
     * of 200, the mask, and 200 masked bytes.
     */
    public final ByteBuffer a(byte opcode, byte[] data) {
       // create a frame
       byte firstByte = ((byte) opcode);
       //set finbit
       firstByte = ((byte) (firstByte | ((byte) 1 << 7)));

       byte lengthByte;
       ByteBuffer header;

       if (data.length < 126){
           header = ByteBuffer.allocate(6 + data.length);
       }
       else {
           if (data.length <= 65535){
               header = ByteBuffer.allocate(8 + data.length);
           }
           else {
               header = ByteBuffer.allocate(14 + data.length);
           }
       }

       header.put(firstByte);

       if (data.length < 126){
           // set mask bit to 1
           lengthByte = ((byte) data.length);
           lengthByte = ((byte) (lengthByte | ((byte) 1 << 7)));
           header.put(lengthByte);
       }
       else {
           if (data.length <= 65535){
               // set length 126 for ext length
               lengthByte = 126;
               // set mask bit to 1
               lengthByte = ((byte) (lengthByte | ((byte) 1 << 7)));
               header.put(lengthByte);
               // 2 byte lengths
               header.putShort((short) data.length);
           }
           else {
               // set length 127 for ext length
               lengthByte = Byte.MAX_VALUE;
               // set mask bit to 1
               lengthByte = ((byte) (lengthByte | ((byte) 1 << 7)));
               header.put(lengthByte);
               // 8 byte lengths
               header.putInt(0);
               // The 8-byte length is written as a zero high int followed by the int length,
               // because an array length never exceeds the int range.
               header.putInt(data.length);
           }
       }

       byte[] mask = new byte[4];
       this.b.nextBytes(mask);
       header.put(mask);

       for (int b = 0; b < data.length; b++){
           byte masked = data[b];
           // The mask repeats every four bytes, so payload byte 5 is XORed with mask[1].
           masked = ((byte) (masked ^ mask[b % 4]));
           header.put(masked);
       }

       ((Buffer) header).flip();
       return header;
    }

   public final synchronized void b(byte opcode, byte[] data) {
      ByteBuffer frame = this.a(opcode, data);
      // The frame is built before this check. While c is false every frame is queued. Once c is
      // set, only a first close frame gets through, and data frames or a second close throw.
      if (this.c && (this.d || opcode != 8)) {
         throw new WebSocketException("Shouldn't be sending");
      } else {
         // Marking d here makes any later close frame fail the check above once c is set.
         if (opcode == 8) {
            this.d = true;
         }
         this.a.add(frame);
      }
   }
}
