/*
 * Rebuilds many different objects from an Android Parcel using one creator whose fixed kind number
 * picks which type is produced. Most kinds read a length-delimited object: an end position comes
 * from ParcelReader.readObjectHeader, then each field header's low 16 bits give a field id, known
 * ids are read into locals, and unknown ids are skipped. ensureEnd is then checked against that
 * end, and the locals go to the target constructor. Enum-like kinds read a single plain string
 * instead and look up the matching constant. newArray switches on the same kind, so a kind's
 * element type there must match the type createFromParcel returns for it.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import auth.AuthRequestOptions;
import auth.ErrorPayload;
import auth.StatusInfo;
import auth.ToggleState;
import auth.TokenSpec;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import app.parcel2.IntListItem;
import app.parcel2.DoubleRecord;
import app.parcel2.BoolWrapper;
import app.parcel2.TripleString;
import app.parcel2.UnknownScopeException;
import app.parcel2.Scope2;
import app.parcel2.QuadRecord;
import app.parcel2.UnknownModeAException;
import app.parcel2.ModeA;
import app.parcel2.ModeB;
import app.parcel2.UnknownModeBException;
import app.parcel2.MetaA;
import app.parcel2.PairRecord;
import app.parcel2.ExtraInfo6;
import app.parcel2.BooleanText;
import app.parcel2.BoolValueA;
import app.parcel2.ExtraInfo3;
import app.parcel2.ByteArrayList;
import app.parcel2.UnknownModeCException;
import app.parcel2.ModeC;
import app.parcel2.BoolValueB;
import app.parcel2.NamedBlob;
import app.parcel2.ChannelInfo;
import app.parcel2.ListBundle;
import app.parcel2.KeyType;
import app.parcel2.UnknownValueException;
import app.parcel2.ExtraInfo5;
import app.parcel2.CompositeHolder;
import app.parcel2.BlobSet;
import app.parcel2.FiveBlobs;
import app.parcel2.MetaC;

import parcelutil.ParcelReader;

import transport.TransportException;

// One creator for many parcelable types; kind selects which type is read.
public final class TypedParcelCreator implements Parcelable.Creator {
  /**
   * Selects the target type for both createFromParcel and newArray. It is fixed at construction,
   * so each instance only ever produces one type.
   */
  public final int kind;

  /**
   * Kinds 0 to 28 have their own branches. Any other value, including negatives, falls to the
   * default branch in both methods, which handles ModeC.
   */
  public TypedParcelCreator(int kind) {
    this.kind = kind;
  }

  /**
   * Builds one object of the type chosen by kind, reading from the current position of in and
   * leaving in positioned after the object. Fields missing from the parcel keep their defaults:
   * null, 0, false, or -1 for the StatusInfo time. Checked lookup exceptions are rethrown as
   * RuntimeException because Parcelable.Creator.createFromParcel declares no checked exceptions.
   */
  @Override
  public final Object createFromParcel(Parcel in) {
    // Each case number must stay paired with the same type in newArray. Renumbering one side alone
    // would make arrays of the wrong element type.
    switch (kind) {
      case 0: {
        String str;
        int i;
        PayloadList payloadList;
        // The returned end bounds the field loop below. Fields are read only while dataPosition is
        // before it, so a nested object cannot read past its own extent into the caller's data.
        int end = ParcelReader.readObjectHeader(in);
        payloadList = null;
        i = 0;
        str = null;
        // Fields may arrive in any order and may repeat. A later occurrence of an id simply
        // overwrites the earlier value.
        while (in.dataPosition() < end) {
          int header = in.readInt();
          // Casting to char keeps only the low 16 bits of the header as the field id. For example,
          // a header of 0x00100003 gives id 3, which reads the PayloadList. The full header is
          // still passed to the reader calls.
          switch ((char) header) {
            case 1:
              i = ParcelReader.readInt(header, in);
              continue;
            case 2:
              str = ParcelReader.readString(header, in);
              continue;
            case 3:
              payloadList = (PayloadList) ParcelReader.readParcelable(in, header, PayloadList.CREATOR);
              continue;
            // Unknown ids are skipped using the header rather than rejected. This lets the parcel
            // carry fields this reader does not know about.
            default:
              ParcelReader.skipField(header, in);
              continue;
          }
        }
        // Runs after the loop has reached or passed end, with the same end value that bounded the
        // loop.
        ParcelReader.ensureEnd(end, in);
        // The constructor takes the fields in a different order from their ids: list first, then
        // string, then int.
        return new NestedPayload(payloadList, str, i);
      }
      case 1: {
        String str;
        int i;
        ArrayList recordList;
        int end = ParcelReader.readObjectHeader(in);
        recordList = null;
        i = 0;
        str = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              i = ParcelReader.readInt(header, in);
              continue;
            case 2:
              recordList = ParcelReader.readTypedList(in, header, RecordItem.CREATOR);
              continue;
            case 3:
              str = ParcelReader.readString(header, in);
              continue;
            default:
              ParcelReader.skipField(header, in);
              continue;
          }
        }
        ParcelReader.ensureEnd(end, in);
        // NestedRecord takes the int, the string, then the list. In the parcel, field 2 is the
        // list and field 3 is the string.
        return new NestedRecord(i, str, recordList);
      }
      case 2: {
        String str;
        int i;
        ArrayList payloadList;
        int end = ParcelReader.readObjectHeader(in);
        payloadList = null;
        i = 0;
        str = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              i = ParcelReader.readInt(header, in);
              continue;
            case 2:
              str = ParcelReader.readString(header, in);
              continue;
            case 3:
              // Reads a typed list of NestedPayload elements through NestedPayload.CREATOR. Each
              // element is itself decoded by kind 0 of this same class whenever that CREATOR is an
              // instance with kind 0.
              payloadList = ParcelReader.readTypedList(in, header, NestedPayload.CREATOR);
              continue;
            default:
              ParcelReader.skipField(header, in);
              continue;
          }
        }
        ParcelReader.ensureEnd(end, in);
        return new RecordItem(i, str, payloadList);
      }
      // IntentHolder's field 2 is kept as raw bytes in a separate Parcel instead of being decoded
      // here.
      case 3: {
        NestedRecord nestedRecord;
        Parcel parcel;
        int end = ParcelReader.readObjectHeader(in);
        parcel = null;
        nestedRecord = null;
        int i = 0;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              i = ParcelReader.readInt(header, in);
              continue;
            case 2:
              // Copy the raw field bytes into a separate parcel
              int size = ParcelReader.readFieldSize(header, in);
              // Records where the field's bytes start, just after readFieldSize has consumed the
              // size prefix.
              int dataPosition = in.dataPosition();
              // A size of 0 yields a null parcel. Nothing is copied and the position is not moved.
              if (size == 0) {
                parcel = null;
                continue;
              } else {
                // A fresh Parcel is filled with exactly size bytes from in, starting at
                // dataPosition.
                parcel = Parcel.obtain();
                parcel.appendFrom(in, dataPosition, size);
                // The code advances in past the copied bytes itself. Without this, the next header
                // read would start inside the copied field.
                in.setDataPosition(dataPosition + size);
                continue;
              }
            case 3:
              nestedRecord = (NestedRecord) ParcelReader.readParcelable(in, header, NestedRecord.CREATOR);
              continue;
            default:
              ParcelReader.skipField(header, in);
              continue;
          }
        }
        ParcelReader.ensureEnd(end, in);
        // The copied parcel goes into IntentHolder as it is.
        return new IntentHolder(i, parcel, nestedRecord);
      }
      case 4: {
        PendingIntent pendingIntent;
        String contextName;
        int first;
        int second;
        int end = ParcelReader.readObjectHeader(in);
        contextName = null;
        pendingIntent = null;
        first = 0;
        second = 0;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              first = ParcelReader.readInt(header, in);
              continue;
            case 2:
              second = ParcelReader.readInt(header, in);
              continue;
            case 3:
              pendingIntent = (PendingIntent) ParcelReader.readParcelable(in, header, PendingIntent.CREATOR);
              continue;
            case 4:
              contextName = ParcelReader.readString(header, in);
              continue;
            default:
              ParcelReader.skipField(header, in);
              continue;
          }
        }
        ParcelReader.ensureEnd(end, in);
        // ErrorPayload receives the two ints in field order (id 1 then id 2), then the
        // PendingIntent and the string.
        return new ErrorPayload(first, second, pendingIntent, contextName);
      }
      case 5: {
        int code;
        String message;
        long time;
        int end = ParcelReader.readObjectHeader(in);
        message = null;
        code = 0;
        // Unlike every other numeric default in this method, time starts at -1. A parcel holding
        // only field 2 with value 7 yields StatusInfo(7, -1, null).
        time = -1L;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              message = ParcelReader.readString(header, in);
              continue;
            case 2:
              code = ParcelReader.readInt(header, in);
              continue;
            case 3:
              time = ParcelReader.readLong(header, in);
              continue;
            default:
              ParcelReader.skipField(header, in);
              continue;
          }
        }
        ParcelReader.ensureEnd(end, in);
        // The constructor order is code, time, message, while the field ids are message 1, code 2,
        // time 3.
        return new StatusInfo(code, time, message);
      }
      case 6: {
        IBinder iBinder;
        String text;
        boolean thirdFlag;
        boolean firstFlag;
        int end = ParcelReader.readObjectHeader(in);
        firstFlag = false;
        iBinder = null;
        thirdFlag = false;
        text = null;
        boolean secondFlag = false;
        boolean fourthFlag = false;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              text = ParcelReader.readString(header, in);
              continue;
            case 2:
              firstFlag = ParcelReader.readBoolean(header, in);
              continue;
            case 3:
              secondFlag = ParcelReader.readBoolean(header, in);
              continue;
            case 4:
              iBinder = ParcelReader.readBinder(header, in);
              continue;
            case 5:
              thirdFlag = ParcelReader.readBoolean(header, in);
              continue;
            case 6:
              fourthFlag = ParcelReader.readBoolean(header, in);
              continue;
            default:
              ParcelReader.skipField(header, in);
              continue;
          }
        }
        ParcelReader.ensureEnd(end, in);
        // Argument order follows the field ids 1 to 6, not the order the locals are declared in.
        return new AuthRequestOptions(text, firstFlag, secondFlag, iBinder, thirdFlag, fourthFlag);
      }
      case 7: {
        String text;
        int first;
        int second;
        int end = ParcelReader.readObjectHeader(in);
        text = null;
        first = 0;
        second = 0;
        boolean flag = false;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              flag = ParcelReader.readBoolean(header, in);
              continue;
            case 2:
              text = ParcelReader.readString(header, in);
              continue;
            case 3:
              first = ParcelReader.readInt(header, in);
              continue;
            case 4:
              second = ParcelReader.readInt(header, in);
              continue;
            default:
              ParcelReader.skipField(header, in);
              continue;
          }
        }
        ParcelReader.ensureEnd(end, in);
        // The boolean is field 1 and goes first. It is followed by the string and the two ints, in
        // id order.
        return new ToggleState(flag, text, first, second);
      }
      case 8: {
        String text;
        IBinder iBinder;
        boolean secondFlag;
        boolean firstFlag;
        int end = ParcelReader.readObjectHeader(in);
        text = null;
        iBinder = null;
        firstFlag = false;
        secondFlag = false;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              text = ParcelReader.readString(header, in);
              continue;
            case 2:
              iBinder = ParcelReader.readBinder(header, in);
              continue;
            case 3:
              firstFlag = ParcelReader.readBoolean(header, in);
              continue;
            case 4:
              secondFlag = ParcelReader.readBoolean(header, in);
              continue;
            default:
              ParcelReader.skipField(header, in);
              continue;
          }
        }
        ParcelReader.ensureEnd(end, in);
        return new TokenSpec(text, iBinder, firstFlag, secondFlag);
      }
      // Kinds 9, 10, 23, 25, 26 and the default read one plain string with no object header or end
      // check. Their writers must therefore write just that string.
      case 9: {
        String string = in.readString();
        try {
          // The string is handed to Transport.a. A TransportException from it is wrapped as
          // unchecked.
          return Transport.a(string);
        } catch (TransportException e) {
          throw new RuntimeException(e);
        }
      }
      case 10: {
        String string = in.readString();
        try {
          // Scans the constants in declaration order and returns the first whose value equals the
          // string. If the third constant matches, the scan stops after three comparisons.
          KeyType[] values = KeyType.values();
          for (int i = 0; i < values.length; i++) {
            KeyType keyType = values[i];
            if (string.equals(keyType.value)) {
              return keyType;
            }
          }
          // Thrown only when no constant matched. It is caught just below and rewrapped, so
          // callers see a RuntimeException.
          throw new UnknownValueException(string);
        } catch (UnknownValueException e) {
          throw new RuntimeException(e);
        }
      }
      // Single-field objects use an if in place of a switch. Id 1 is read and every other id is
      // skipped.
      case 11: {
        int end = ParcelReader.readObjectHeader(in);
        boolean flag = false;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          if ((char) header != 1) {
            ParcelReader.skipField(header, in);
          } else {
            flag = ParcelReader.readBoolean(header, in);
          }
        }
        ParcelReader.ensureEnd(end, in);
        return new BoolWrapper(flag);
      }
      case 12: {
        int end = ParcelReader.readObjectHeader(in);
        // ExtraInfo5's long stays 0 when field 1 is absent, unlike the -1 default used for
        // StatusInfo.
        long value = 0;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          if ((char) header != 1) {
            ParcelReader.skipField(header, in);
          } else {
            value = ParcelReader.readLong(header, in);
          }
        }
        ParcelReader.ensureEnd(end, in);
        return new ExtraInfo5(value);
      }
      case 13: {
        int end = ParcelReader.readObjectHeader(in);
        boolean flag = false;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          if ((char) header != 1) {
            ParcelReader.skipField(header, in);
          } else {
            flag = ParcelReader.readBoolean(header, in);
          }
        }
        ParcelReader.ensureEnd(end, in);
        return new BoolValueA(flag);
      }
      case 14: {
        int end = ParcelReader.readObjectHeader(in);
        boolean flag = false;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          if ((char) header != 1) {
            ParcelReader.skipField(header, in);
          } else {
            flag = ParcelReader.readBoolean(header, in);
          }
        }
        ParcelReader.ensureEnd(end, in);
        return new BoolValueB(flag);
      }
      case 15: {
        String text;
        int end = ParcelReader.readObjectHeader(in);
        text = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          if ((char) header != 1) {
            ParcelReader.skipField(header, in);
          } else {
            text = ParcelReader.readString(header, in);
          }
        }
        ParcelReader.ensureEnd(end, in);
        return new ExtraInfo3(text);
      }
      // Field 1 holds an array of byte arrays laid out inside one sized field.
      case 16: {
        int end = ParcelReader.readObjectHeader(in);
        byte[][] arrays = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          if ((char) header != 1) {
            ParcelReader.skipField(header, in);
          } else {
            // The size prefix covers the whole field, so it is used both to detect an empty field
            // and to skip to its end.
            int size = ParcelReader.readFieldSize(header, in);
            int dataPosition = in.dataPosition();
            if (size == 0) {
              arrays = null;
            } else {
              // A leading count gives the number of inner arrays. Each inner array is then read
              // with createByteArray in turn.
              int count = in.readInt();
              arrays = new byte[count][];
              for (int i = 0; i < count; i++) {
                arrays[i] = in.createByteArray();
              }
              // Jumps to the end of the field as given by its size, regardless of how many bytes
              // the inner reads consumed. This keeps the following header aligned.
              in.setDataPosition(dataPosition + size);
            }
          }
        }
        ParcelReader.ensureEnd(end, in);
        return new ByteArrayList(arrays);
      }
      // No field id 1 is handled here. Ids 2 to 12 are read, and anything else, including 1, is
      // skipped.
      case 17: {
        CompositeHolder compositeHolder;
        ArrayList items;
        Double doubleValue;
        ArrayList bundles;
        Integer integer;
        BooleanText booleanText;
        PairRecord pairRecord;
        String text;
        TripleString tripleString;
        byte[] bytes;
        QuadRecord quadRecord;
        // All eleven fields start null, so the ChannelInfo constructor receives null for each one
        // absent from the parcel.
        int end = ParcelReader.readObjectHeader(in);
        compositeHolder = null;
        items = null;
        doubleValue = null;
        bundles = null;
        integer = null;
        booleanText = null;
        pairRecord = null;
        text = null;
        tripleString = null;
        bytes = null;
        quadRecord = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          // Boxed readers such as readDoubleObject and readIntegerObject keep null as a possible
          // result, so an absent field and a present one stay distinguishable.
          switch ((char) header) {
            case 2:
              tripleString = (TripleString) ParcelReader.readParcelable(in, header, TripleString.CREATOR);
              continue;
            case 3:
              quadRecord = (QuadRecord) ParcelReader.readParcelable(in, header, QuadRecord.CREATOR);
              continue;
            case 4:
              bytes = ParcelReader.readByteArray(header, in);
              continue;
            case 5:
              items = ParcelReader.readTypedList(in, header, IntListItem.CREATOR);
              continue;
            case 6:
              doubleValue = ParcelReader.readDoubleObject(header, in);
              continue;
            case 7:
              bundles = ParcelReader.readTypedList(in, header, ListBundle.CREATOR);
              continue;
            case 8:
              booleanText = (BooleanText) ParcelReader.readParcelable(in, header, BooleanText.CREATOR);
              continue;
            case 9:
              integer = ParcelReader.readIntegerObject(header, in);
              continue;
            case 10:
              pairRecord = (PairRecord) ParcelReader.readParcelable(in, header, PairRecord.CREATOR);
              continue;
            case 11:
              text = ParcelReader.readString(header, in);
              continue;
            case 12:
              compositeHolder = (CompositeHolder) ParcelReader.readParcelable(in, header, CompositeHolder.CREATOR);
              continue;
            default:
              ParcelReader.skipField(header, in);
              continue;
          }
        }
        ParcelReader.ensureEnd(end, in);
        // Arguments follow field ids 2 to 12 in order.
        return new ChannelInfo(tripleString, quadRecord, bytes, items, doubleValue, bundles, booleanText, integer, pairRecord, text, compositeHolder);
      }
      case 18: {
        FiveBlobs fiveBlobs;
        MetaA metaA;
        String tag;
        String device;
        String extraText;
        MetaC metaC;
        BlobSet blobSet;
        byte[] key;
        int end = ParcelReader.readObjectHeader(in);
        metaC = null;
        metaA = null;
        fiveBlobs = null;
        device = null;
        blobSet = null;
        tag = null;
        key = null;
        extraText = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              device = ParcelReader.readString(header, in);
              continue;
            case 2:
              tag = ParcelReader.readString(header, in);
              continue;
            case 3:
              key = ParcelReader.readByteArray(header, in);
              continue;
            case 4:
              blobSet = (BlobSet) ParcelReader.readParcelable(in, header, BlobSet.CREATOR);
              continue;
            case 5:
              fiveBlobs = (FiveBlobs) ParcelReader.readParcelable(in, header, FiveBlobs.CREATOR);
              continue;
            case 6:
              metaA = (MetaA) ParcelReader.readParcelable(in, header, MetaA.CREATOR);
              continue;
            case 7:
              metaC = (MetaC) ParcelReader.readParcelable(in, header, MetaC.CREATOR);
              continue;
            case 8:
              extraText = ParcelReader.readString(header, in);
              continue;
            default:
              ParcelReader.skipField(header, in);
              continue;
          }
        }
        ParcelReader.ensureEnd(end, in);
        // Arguments follow field ids 1 to 8 in order, whatever order the locals are declared in.
        return new NamedBlob(device, tag, key, blobSet, fiveBlobs, metaA, metaC, extraText);
      }
      case 19: {
        String contextName;
        byte[] algorithm;
        int end = ParcelReader.readObjectHeader(in);
        contextName = null;
        algorithm = null;
        ArrayList keys = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            // From this kind onward the cases use break rather than continue. Both leave the
            // switch and return to the while condition, so the loop behaves the same.
            case 2:
              contextName = ParcelReader.readString(header, in);
              break;
            case 3:
              algorithm = ParcelReader.readByteArray(header, in);
              break;
            case 4:
              // The list elements are Transport objects created through Transport.CREATOR.
              keys = ParcelReader.readTypedList(in, header, Transport.CREATOR);
              break;
            default:
              ParcelReader.skipField(header, in);
              break;
          }
        }
        ParcelReader.ensureEnd(end, in);
        // Only ids 2 to 4 are read. A field with id 1 is skipped by the default branch.
        return new ListBundle(contextName, algorithm, keys);
      }
      case 20: {
        int end = ParcelReader.readObjectHeader(in);
        Integer integer = null;
        String label = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 2:
              label = ParcelReader.readString(header, in);
              break;
            case 3:
              integer = ParcelReader.readIntegerObject(header, in);
              break;
            default:
              ParcelReader.skipField(header, in);
              break;
          }
        }
        ParcelReader.ensureEnd(end, in);
        // IntListItem gets the string from id 2 and the boxed Integer from id 3.
        return new IntListItem(label, integer);
      }
      case 21: {
        int end = ParcelReader.readObjectHeader(in);
        String scope = null;
        ArrayList entries = null;
        Integer integer = null;
        PairRecord hints = null;
        String tokens = null;
        CompositeHolder compositeHolder = null;
        Long longValue = null;
        byte[] challenge = null;
        Double timeout = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 2:
              challenge = ParcelReader.readByteArray(header, in);
              break;
            case 3:
              timeout = ParcelReader.readDoubleObject(header, in);
              break;
            case 4:
              scope = ParcelReader.readString(header, in);
              break;
            case 5:
              entries = ParcelReader.readTypedList(in, header, ListBundle.CREATOR);
              break;
            case 6:
              integer = ParcelReader.readIntegerObject(header, in);
              break;
            case 7:
              hints = (PairRecord) ParcelReader.readParcelable(in, header, PairRecord.CREATOR);
              break;
            case 8:
              tokens = ParcelReader.readString(header, in);
              break;
            case 9:
              compositeHolder = (CompositeHolder) ParcelReader.readParcelable(in, header, CompositeHolder.CREATOR);
              break;
            case 10:
              longValue = ParcelReader.readLongObject(header, in);
              break;
            default:
              ParcelReader.skipField(header, in);
              break;
          }
        }
        ParcelReader.ensureEnd(end, in);
        // The nine arguments follow field ids 2 to 10 in order.
        return new DoubleRecord(challenge, timeout, scope, entries, integer, hints, tokens, compositeHolder, longValue);
      }
      case 22: {
        String secondValue;
        String value;
        int end = ParcelReader.readObjectHeader(in);
        String thirdValue = null;
        value = null;
        secondValue = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 2:
              value = ParcelReader.readString(header, in);
              break;
            case 3:
              secondValue = ParcelReader.readString(header, in);
              break;
            case 4:
              thirdValue = ParcelReader.readString(header, in);
              break;
            default:
              ParcelReader.skipField(header, in);
              break;
          }
        }
        ParcelReader.ensureEnd(end, in);
        // The three strings go in the order of ids 2, 3 and 4.
        return new TripleString(value, secondValue, thirdValue);
      }
      case 23: {
        String string = in.readString();
        try {
          // Lookup is delegated to Scope2.fromString. Its checked UnknownScopeException becomes a
          // RuntimeException.
          return Scope2.fromString(string);
        } catch (UnknownScopeException e) {
          throw new RuntimeException(e);
        }
      }
      case 24: {
        byte[] sigA;
        String lastText;
        String sigB;
        String kty;
        int end = ParcelReader.readObjectHeader(in);
        sigA = null;
        kty = null;
        sigB = null;
        lastText = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 2:
              sigA = ParcelReader.readByteArray(header, in);
              break;
            case 3:
              kty = ParcelReader.readString(header, in);
              break;
            case 4:
              sigB = ParcelReader.readString(header, in);
              break;
            case 5:
              lastText = ParcelReader.readString(header, in);
              break;
            default:
              ParcelReader.skipField(header, in);
              break;
          }
        }
        ParcelReader.ensureEnd(end, in);
        // The byte array is field 2 but goes last to the constructor, after the strings from ids
        // 3, 4 and 5.
        return new QuadRecord(kty, sigB, lastText, sigA);
      }
      case 25: {
        String string = in.readString();
        try {
          // A null string read from the parcel is replaced before matching, so the equals call
          // below is made on a non-null string.
          if (string == null) {
            string = "";
          }
          ModeA[] values = ModeA.values();
          for (int i = 0; i < values.length; i++) {
            ModeA modeA = values[i];
            if (string.equals(modeA.value)) {
              return modeA;
            }
          }
          // Reached only when no ModeA constant's value equals the string. The exception is caught
          // below and rewrapped.
          throw new UnknownModeAException(string);
        } catch (UnknownModeAException e) {
          throw new RuntimeException(e);
        }
      }
      case 26: {
        String string = in.readString();
        try {
          ModeB[] values = ModeB.values();
          for (int i = 0; i < values.length; i++) {
            ModeB modeB = values[i];
            // Compares using the string read from the parcel as the receiver of equals, scanning
            // the ModeB constants in declaration order.
            if (string.equals(modeB.value)) {
              return modeB;
            }
          }
          throw new UnknownModeBException(string);
        } catch (UnknownModeBException e) {
          throw new RuntimeException(e);
        }
      }
      case 27: {
        String origin;
        String rpId;
        int end = ParcelReader.readObjectHeader(in);
        rpId = null;
        origin = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 2:
              rpId = ParcelReader.readString(header, in);
              break;
            case 3:
              origin = ParcelReader.readString(header, in);
              break;
            default:
              ParcelReader.skipField(header, in);
              break;
          }
        }
        ParcelReader.ensureEnd(end, in);
        // PairRecord takes the id 2 string first and the id 3 string second.
        return new PairRecord(rpId, origin);
      }
      case 28: {
        int end = ParcelReader.readObjectHeader(in);
        boolean flag = false;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          if ((char) header != 1) {
            ParcelReader.skipField(header, in);
          } else {
            flag = ParcelReader.readBoolean(header, in);
          }
        }
        ParcelReader.ensureEnd(end, in);
        // Same single-boolean layout as kinds 11, 13 and 14, differing only in the type built.
        return new ExtraInfo6(flag);
      }
      // Handles kind values not matched above by reading one string and resolving it with
      // ModeC.fromString. An UnknownModeCException is rewrapped as unchecked.
      default: {
        String string = in.readString();
        try {
          return ModeC.fromString(string);
        } catch (UnknownModeCException e) {
          throw new RuntimeException(e);
        }
      }
    }
  }

  /**
   * Returns an empty array of length i whose element type matches the type createFromParcel builds
   * for the same kind.
   */
  @Override // android.os.Parcelable$Creator
  public final Object[] newArray(int i) {
    // Each case here mirrors the case with the same number in createFromParcel.
    switch (kind) {
      case 0: return new NestedPayload[i];
      case 1: return new NestedRecord[i];
      case 2: return new RecordItem[i];
      case 3: return new IntentHolder[i];
      case 4: return new ErrorPayload[i];
      case 5: return new StatusInfo[i];
      case 6: return new AuthRequestOptions[i];
      case 7: return new ToggleState[i];
      case 8: return new TokenSpec[i];
      case 9: return new Transport[i];
      case 10: return new KeyType[i];
      case 11: return new BoolWrapper[i];
      case 12: return new ExtraInfo5[i];
      case 13: return new BoolValueA[i];
      case 14: return new BoolValueB[i];
      case 15: return new ExtraInfo3[i];
      case 16: return new ByteArrayList[i];
      case 17: return new ChannelInfo[i];
      case 18: return new NamedBlob[i];
      case 19: return new ListBundle[i];
      case 20: return new IntListItem[i];
      case 21: return new DoubleRecord[i];
      case 22: return new TripleString[i];
      case 23: return new Scope2[i];
      case 24: return new QuadRecord[i];
      case 25: return new ModeA[i];
      case 26: return new ModeB[i];
      case 27: return new PairRecord[i];
      case 28: return new ExtraInfo6[i];
      // Matches the default branch of createFromParcel, so any kind outside 0 to 28 yields a ModeC
      // array.
      default: return new ModeC[i];
    }
  }
}
