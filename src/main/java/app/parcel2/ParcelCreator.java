package app.parcel2;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;

import java.util.ArrayList;

import fido.Attachment;
import fido.ChannelOptions;
import fido.ClientData;
import fido.Entry;
import fido.ProtocolId;
import fido.StringLookup;
import fido.UnknownProtocolException;
import fido.UnknownStringException;
import records.AnnotatedItem;
import records.BundleHolder;
import records.RecordInfo;
import records.ResultInfo;
import parcel.ParcelReader;

// One creator for several parcelable types; kind selects the type.
public final class ParcelCreator implements  Parcelable.Creator {
    public ParcelCreator(int kind) {
        this.kind = kind;
    }
    public final int kind;

    @Override
    public final Object[] newArray(int n) {
        switch (this.kind) {

            case 0: {
                return new ItemList[n];
            }
            case 1: {
                return new ProtocolName[n];
            }

            case 2: {
                return new ListItem[n];
            }
            case 3:{
                return new MetaC[n];
            }
            case 4:{
                return new CompositeHolder[n];
            }
            case 5:{
                return new FlagHolder[n];
            }
            case 6:{
                return new ByteBundle[n];
            }
            case 7:{
                return new ByteFlagHolder[n];
            }
            case 8:{

                return new FiveBlobs[n];

            }
            case 9:{
                return new BlobSet[n];

            }
            case 10:{

                return new IndexedString[n];

            }
            case 11:{
                return new BooleanText[n];

            }
            case 12:{

                return new UriHolder[n];

            }
            case 13:{
                return new UriBlob[n];

            }
            case 14:{
                return new ErrorCode[n];

            }
            case 15:{

                return new LongBlobs[n];

            }
            case 16:{
                return new ListHolder[n];
            }
            case 17:{

                return new FlagHolder2[n];

            }
            case 18:{
                return new IntEnum[n];

            }
            case 19:{
                return new StringHolder[n];

            }
            case 20:{
                return new ProtocolId[n];

            }
            case 21:{

                return new ChannelOptions[n];
            }
            case 22:{

                return new ClientData[n];
            }
            case 23:{

                return new StringLookup[n];
            }
            case 24:{


                return new Entry[n];
            }
            case 25:{

                return new RegisterRequestParams[n];


            }
            case 26:{

                return new Attachment[n];
            }
            case 27:{
                return new SignRequestParams[n];
            }
            case 28:{
                return new ResultInfo[n];
            }


            default:
            {
                return new BundleHolder[n];
            }
        }
    }

    @Override
    public final Object createFromParcel(Parcel _parcel) {

        switch (this.kind) {

            case 0: {

                int end = ParcelReader.beginHeader(_parcel);
                ArrayList list = null;
                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;
                    switch (fieldId) {
                        case '\u0001': {
                            list = ParcelReader.readTypedList(_parcel, field, ListItem.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }

                ParcelReader.finishHeader(end, _parcel);
                return new ItemList(list);
            }

            case 1: {
                String name = _parcel.readString();
                try {
                    for (ProtocolName protocolName : ProtocolName.values()) {
                        if (name.equals(protocolName.name)) {
                            return protocolName;
                        }
                    }
                    throw new UnknownNameException(name);
                } catch (UnknownNameException e) {
                    throw new RuntimeException(e);
                }
            }

            case 2: {

                int end = ParcelReader.beginHeader(_parcel);
                int length = 0;

                short value1 = 0;

                short value2 = 0;
                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;
                    switch (fieldId) {
                        case '\u0001': {
                            length = ParcelReader.readInt(field, _parcel);
                            break;
                        }
                        case '\u0002': {
                            ParcelReader.checkFieldSize(_parcel, field, 4);
                            value1 = (short) _parcel.readInt();
                            break;
                        }
                        case '\u0003': {
                            ParcelReader.checkFieldSize(_parcel, field, 4);
                            value2 = (short) _parcel.readInt();
                            break;
                        }

                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new ListItem(length, value1, value2);
            }
            case 3: {

                int end = ParcelReader.beginHeader(_parcel);
                ItemList list = null;

                ByteBundle value = null;

                FlagHolder ph = null;
                ByteFlagHolder bph = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;
                    switch (fieldId) {
                        case '\u0001': {
                            list = ParcelReader.readTypedObject(_parcel, field, ItemList.CREATOR);
                            break;
                        }
                        case '\u0002': {
                            value = ParcelReader.readTypedObject(_parcel, field, ByteBundle.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            ph = ParcelReader.readTypedObject(_parcel, field, FlagHolder.CREATOR);
                            break;
                        }

                        case '\u0004': {
                            bph = ParcelReader.readTypedObject(_parcel, field, ByteFlagHolder.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new MetaC(list, value, ph, bph);
            }
            case 4: {

                int end = ParcelReader.beginHeader(_parcel);
                StringHolder holder1 = null;

                ListHolder holder2 = null;
                ExtraInfo6 info6 = null;
                BoolWrapper wrapper = null;

                ExtraInfo5 info5 = null;
                BoolValueA valueA = null;

                FlagHolder2 holder2A = null;
                ExtraInfo3 info3 = null;
                BoolValueB valueB = null;

                ByteArrayList byteList = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;

                    switch (fieldId) {

                        case '\u0002':
                            holder1 = ParcelReader.readTypedObject(_parcel, field, StringHolder.CREATOR);
                            break;
                        case '\u0003':
                            holder2 = ParcelReader.readTypedObject(_parcel, field, ListHolder.CREATOR);
                            break;
                        case '\u0004':
                            info6 = ParcelReader.readTypedObject(_parcel, field, ExtraInfo6.CREATOR);
                            break;
                        case '\u0005':
                            wrapper = ParcelReader.readTypedObject(_parcel, field, BoolWrapper.CREATOR);
                            break;
                        case '\u0006':
                            info5 = ParcelReader.readTypedObject(_parcel, field, ExtraInfo5.CREATOR);
                            break;
                        case '\u0007':
                            valueA = ParcelReader.readTypedObject(_parcel, field, BoolValueA.CREATOR);
                            break;
                        case '\b':
                            holder2A = ParcelReader.readTypedObject(_parcel, field, FlagHolder2.CREATOR);
                            break;
                        case '\t':
                            info3 = ParcelReader.readTypedObject(_parcel, field, ExtraInfo3.CREATOR);
                            break;
                        case '\n':
                            valueB = ParcelReader.readTypedObject(_parcel, field, BoolValueB.CREATOR);
                            break;
                        case '\u000b':
                            byteList = ParcelReader.readTypedObject(_parcel, field, ByteArrayList.CREATOR);
                            break;
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }

                ParcelReader.finishHeader(end, _parcel);
                return new CompositeHolder(holder1, holder2, info6, wrapper, info5, valueA, holder2A, info3, valueB, byteList);
            }
            case 5: {

                int end = ParcelReader.beginHeader(_parcel);
                boolean value = false;
                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;
                    switch (fieldId) {
                        case '\u0001': {
                            value = ParcelReader.readBoolean(field, _parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new FlagHolder(value);
            }

            case 6: {

                int end = ParcelReader.beginHeader(_parcel);
                byte[] byteArray1 = null;

                byte[] byteArray2 = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;

                    switch (fieldId) {

                        case '\u0001':
                            byteArray1 = ParcelReader.readByteArray(field, _parcel);
                            break;

                        case '\u0002':
                            byteArray2 = ParcelReader.readByteArray(field, _parcel);
                            break;
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }

                ParcelReader.finishHeader(end, _parcel);
                return new ByteBundle(byteArray1, byteArray2);
            }
            case 7: {

                int end = ParcelReader.beginHeader(_parcel);
                byte[] value = null;
                boolean boolValue = false;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;

                    switch (fieldId) {

                        case '\u0001':
                            boolValue = ParcelReader.readBoolean(field, _parcel);
                            break;

                        case '\u0002':
                            value = ParcelReader.readByteArray(field, _parcel);
                            break;
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new ByteFlagHolder(value, boolValue);
            }
            case 8: {

                int end = ParcelReader.beginHeader(_parcel);
                byte[] byteArray1 = null;

                byte[] byteArray2 = null;

                byte[] byteArray3 = null;

                byte[] byteArray4 = null;

                byte[] byteArray5 = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;

                    switch (fieldId) {

                        case '\u0002':
                            byteArray1 = ParcelReader.readByteArray(field, _parcel);
                            break;

                        case '\u0003':
                            byteArray2 = ParcelReader.readByteArray(field, _parcel);
                            break;

                        case '\u0004':
                            byteArray3 = ParcelReader.readByteArray(field, _parcel);
                            break;

                        case '\u0005':
                            byteArray4 = ParcelReader.readByteArray(field, _parcel);
                            break;
                        case '\u0006':
                            byteArray5 = ParcelReader.readByteArray(field, _parcel);
                            break;
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }

                ParcelReader.finishHeader(end, _parcel);
                return new FiveBlobs(byteArray1, byteArray2, byteArray3, byteArray4, byteArray5);
            }
            case 9: {

                int end = ParcelReader.beginHeader(_parcel);
                byte[] byteArray1 = null;

                byte[] byteArray2 = null;

                byte[] byteArray3 = null;

                String[] stringArray1 = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;

                    switch (fieldId) {

                        case '\u0002':
                            byteArray1 = ParcelReader.readByteArray(field, _parcel);
                            break;

                        case '\u0003':
                            byteArray2 = ParcelReader.readByteArray(field, _parcel);
                            break;
                        case '\u0004':
                            byteArray3 = ParcelReader.readByteArray(field, _parcel);
                            break;

                        case '\u0005':
                            stringArray1 = ParcelReader.readStringArray(field, _parcel);
                            break;
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }

                ParcelReader.finishHeader(end, _parcel);
                return new BlobSet(byteArray1, byteArray2, byteArray3, stringArray1);
            }
            case 10: {
                int end = ParcelReader.beginHeader(_parcel);
                int length = 0;

                String string = null;
                int length2 = 0;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;
                    switch (fieldId) {
                        case '\u0002': {
                            length = ParcelReader.readInt(field, _parcel);
                            break;
                        }
                        case '\u0003': {
                            string = ParcelReader.readString(field, _parcel);
                            break;
                        }

                        case '\u0004': {
                            length2 = ParcelReader.readInt(field, _parcel);
                            break;
                        }

                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new IndexedString(length, string, length2);
            }
            case 11: {

                int end = ParcelReader.beginHeader(_parcel);
                String string1 = null;
                Boolean weirdInt = null;

                String string2 = null;

                String string3 = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;

                    switch (fieldId) {

                        case '\u0002':
                            string1 = ParcelReader.readString(field, _parcel);
                            break;

                        case '\u0003':
                            weirdInt = ParcelReader.readBooleanObject(field, _parcel);
                            break;

                        case '\u0004':
                            string2 = ParcelReader.readString(field, _parcel);
                            break;

                        case '\u0005':
                            string3 = ParcelReader.readString(field, _parcel);
                            break;
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new BooleanText(string1, weirdInt, string2, string3);
            }
            case 12: {

                int end = ParcelReader.beginHeader(_parcel);
                ChannelInfo info = null;
                Uri uri = null;

                byte[] byteArray = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;

                    switch (fieldId) {

                        case '\u0002':
                            info = ParcelReader.readTypedObject(_parcel, field, ChannelInfo.CREATOR);
                            break;

                        case '\u0003':
                            uri = ParcelReader.readTypedObject(_parcel, field, Uri.CREATOR);
                            break;
                        case '\u0004':
                            byteArray = ParcelReader.readByteArray(field, _parcel);
                            break;
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new UriHolder(info, uri, byteArray);
            }
            case 13: {

                int end = ParcelReader.beginHeader(_parcel);
                DoubleRecord infoA = null;
                Uri uri = null;

                byte[] byteArray = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;

                    switch (fieldId) {

                        case '\u0002':
                            infoA = ParcelReader.readTypedObject(_parcel, field, DoubleRecord.CREATOR);
                            break;
                        case '\u0003':
                            uri = ParcelReader.readTypedObject(_parcel, field, Uri.CREATOR);
                            break;
                        case '\u0004':
                            byteArray = ParcelReader.readByteArray(field, _parcel);
                            break;
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new UriBlob(infoA, uri, byteArray);
            }

            case 14: {

                int field = _parcel.readInt();
                try {
                    return ErrorCode.fromCode(field);
                } catch (InvalidCodeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 15: {

                int end = ParcelReader.beginHeader(_parcel);
                long value = 0;

                byte[] byteArray1 = null;

                byte[] byteArray2 = null;

                byte[] byteArray3 = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;

                    switch (fieldId) {
                        case '\u0001':
                            value = ParcelReader.readLong(field, _parcel);
                            break;

                        case '\u0002':
                            byteArray1 = ParcelReader.readByteArray(field, _parcel);
                            break;

                        case '\u0003':
                            byteArray2 = ParcelReader.readByteArray(field, _parcel);
                            break;

                        case '\u0004':
                            byteArray3 = ParcelReader.readByteArray(field, _parcel);
                            break;
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new LongBlobs(value, byteArray1, byteArray2, byteArray3);
            }
            case 16: {

                int end = ParcelReader.beginHeader(_parcel);
                ArrayList list = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;
                    switch (fieldId) {
                        case '\u0001': {
                            list = ParcelReader.readTypedList(_parcel, field, LongBlobs.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }

                ParcelReader.finishHeader(end, _parcel);
                return new ListHolder(list);
            }
            case 17: {

                int end = ParcelReader.beginHeader(_parcel);
                boolean value = false;
                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;
                    switch (fieldId) {
                        case '\u0001': {
                            value = ParcelReader.readBoolean(field, _parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new FlagHolder2(value);
            }
            case 18: {


                int field = _parcel.readInt();
                try {
                    for (IntEnum intEnum : IntEnum.values()) {
                        if (field == intEnum.code) {
                            return intEnum;
                        }
                    }
                    throw new UnknownIntException(field);
                } catch (UnknownIntException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            case 19: {

                int endpoint = ParcelReader.beginHeader(_parcel);
                String label = null;
                while (_parcel.dataPosition() < endpoint) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;
                    switch (fieldId) {

                        case '\u0002': {
                            label = ParcelReader.readString(field, _parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(endpoint, _parcel);
                return new StringHolder(label);
            }
            case 20: {

                int field = _parcel.readInt();
                try {
                    // reading CREATOR makes sure ChannelOptions is initialized
                    Parcelable.Creator<ChannelOptions> creator = ChannelOptions.CREATOR;
                    for (ProtocolId protocolId : ProtocolId.values()) {
                        if (field == protocolId.code) {
                            return protocolId;
                        }
                    }
                    throw new UnknownProtocolException(field);
                } catch (UnknownProtocolException e) {
                    throw new RuntimeException(e);
                }
            }
            case 21: {
                int end = ParcelReader.beginHeader(_parcel);
                int field = 0;
                String string1 = null;
                String string2 = null;

                while (_parcel.dataPosition() < end) {
                    int field2 = _parcel.readInt();
                    char fieldId = (char) field2;
                    switch (fieldId) {
                        case '\u0002': {
                            field = ParcelReader.readInt(field2, _parcel);
                            break;
                        }
                        case '\u0003': {
                            string1 = ParcelReader.readString(field2, _parcel);
                            break;
                        }

                        case '\u0004': {
                            string2 = ParcelReader.readString(field2, _parcel);
                            break;
                        }

                        default: {
                            ParcelReader.skipField(field2, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new ChannelOptions(field, string1, string2);
            }
            case 22: {
                int end = ParcelReader.beginHeader(_parcel);
                int length = 0;

                String string = null;

                ArrayList list = null;

                byte[] byteArray = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;
                    switch (fieldId) {
                        case '\u0001': {
                            length = ParcelReader.readInt(field, _parcel);
                            break;
                        }
                        case '\u0002': {
                            byteArray = ParcelReader.readByteArray(field, _parcel);
                            break;
                        }

                        case '\u0003': {
                            string = ParcelReader.readString(field, _parcel);
                            break;
                        }

                        case '\u0004': {
                            list = ParcelReader.readTypedList(_parcel, field, Transport.CREATOR);
                            break;
                        }

                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new ClientData(length, string, list, byteArray);
            }
            case 23: {

                String name = _parcel.readString();
                try {
                    return StringLookup.fromName(name);
                } catch (UnknownStringException e) {
                    throw new RuntimeException(e);
                }
            }
            case 24: {
                int end = ParcelReader.beginHeader(_parcel);
                String string1 = null;

                int field = 0;

                String string2 = null;

                byte[] byteArray = null;

                while (_parcel.dataPosition() < end) {
                    int field2 = _parcel.readInt();
                    char fieldId = (char) field2;
                    switch (fieldId) {
                        case '\u0001': {
                            field = ParcelReader.readInt(field2, _parcel);
                            break;
                        }
                        case '\u0002': {
                            string1 = ParcelReader.readString(field2, _parcel);
                            break;
                        }

                        case '\u0003': {
                            byteArray = ParcelReader.readByteArray(field2, _parcel);
                            break;
                        }

                        case '\u0004': {
                            string2 = ParcelReader.readString(field2, _parcel);
                            break;
                        }

                        default: {
                            ParcelReader.skipField(field2, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new Entry(string1, string2, field, byteArray);
            }
            case 25: {

                int end = ParcelReader.beginHeader(_parcel);
                Integer weirdInt = null;

                Double weirdDouble = null;

                Uri uri = null;

                ArrayList list = null;

                ArrayList list1 = null;

                ChannelOptions info = null;
                String string = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;
                    switch (fieldId) {

                        case '\u0002':
                            weirdInt = ParcelReader.readIntegerObject(field, _parcel);
                            break;

                        case '\u0003':
                            weirdDouble = ParcelReader.readDoubleObject(field, _parcel);
                            break;

                        case '\u0004':
                            uri = ParcelReader.readTypedObject(_parcel, field, Uri.CREATOR);
                            break;
                        case '\u0005':
                            list = ParcelReader.readTypedList(_parcel, field, Entry.CREATOR);
                            break;
                        case '\u0006':
                            list1 = ParcelReader.readTypedList(_parcel, field, Attachment.CREATOR);
                            break;
                        case '\u0007':
                            info = ParcelReader.readTypedObject(_parcel, field, ChannelOptions.CREATOR);
                            break;
                        case '\b':
                            string = ParcelReader.readString(field, _parcel);
                            break;
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new RegisterRequestParams(weirdInt, weirdDouble, uri, list, list1, info, string);
            }
            case 26: {

                int end = ParcelReader.beginHeader(_parcel);
                String string1 = null;
                String string2 = null;
                ClientData info = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;
                    switch (fieldId) {

                        case '\u0002':
                            info = ParcelReader.readTypedObject(_parcel, field, ClientData.CREATOR);
                            break;

                        case '\u0003':
                            string1 = ParcelReader.readString(field, _parcel);
                            break;

                        case '\u0004':
                            string2 = ParcelReader.readString(field, _parcel);
                            break;

                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }

                ParcelReader.finishHeader(end, _parcel);
                return new Attachment(info, string1, string2);
            }
            case 27: {

                int end = ParcelReader.beginHeader(_parcel);
                Integer weirdInt = null;

                Double weirdDouble = null;

                Uri uri = null;

                byte[] byteArray = null;

                ArrayList list = null;

                ChannelOptions info = null;
                String string = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;
                    switch (fieldId) {

                        case '\u0002':
                            weirdInt = ParcelReader.readIntegerObject(field, _parcel);
                            break;

                        case '\u0003':
                            weirdDouble = ParcelReader.readDoubleObject(field, _parcel);
                            break;

                        case '\u0004':
                            uri = ParcelReader.readTypedObject(_parcel, field, Uri.CREATOR);
                            break;

                        case '\u0005':
                            byteArray = ParcelReader.readByteArray(field, _parcel);
                            break;
                        case '\u0006':
                            list = ParcelReader.readTypedList(_parcel, field, Attachment.CREATOR);
                            break;
                        case '\u0007':
                            info = ParcelReader.readTypedObject(_parcel, field, ChannelOptions.CREATOR);
                            break;
                        case '\b':
                            string = ParcelReader.readString(field, _parcel);
                            break;
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new SignRequestParams(weirdInt, weirdDouble, uri, byteArray, list, info, string);
            }
            case 28: {


                int end = ParcelReader.beginHeader(_parcel);
                String string1 = null;
                String string2 = null;
                RecordInfo infoA = null;
                long value1 = 0;
                boolean value2 = false;
                String string3 = null;
                AnnotatedItem infoB = null;
                long value3 = 0;
                AnnotatedItem infoC = null;
                long value4 = 0;
                AnnotatedItem infoD = null;

                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;
                    switch (fieldId) {
                        case '\u0002':
                            string1 = ParcelReader.readString(field, _parcel);
                            break;

                        case '\u0003':
                            string2 = ParcelReader.readString(field, _parcel);
                            break;

                        case '\u0004':
                            infoA = ParcelReader.readTypedObject(_parcel, field, RecordInfo.CREATOR);
                            break;

                        case '\u0005':
                            value1 = ParcelReader.readLong(field, _parcel);
                            break;
                        case '\u0006':
                            value2 = ParcelReader.readBoolean(field, _parcel);
                            break;
                        case '\u0007':
                            string3 = ParcelReader.readString(field, _parcel);
                            break;
                        case '\b':
                            infoB = ParcelReader.readTypedObject(_parcel, field, AnnotatedItem.CREATOR);
                            break;
                        case '\t':
                            value3 = ParcelReader.readLong(field, _parcel);
                            break;

                        case '\n':
                            infoC = ParcelReader.readTypedObject(_parcel, field, AnnotatedItem.CREATOR);
                            break;
                        case '\u000b':
                            value4 = ParcelReader.readLong(field, _parcel);
                            break;
                        case '\f':
                            infoD = ParcelReader.readTypedObject(_parcel, field, AnnotatedItem.CREATOR);
                            break;
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }

                ParcelReader.finishHeader(end, _parcel);
                return new ResultInfo(string1, string2, infoA, value1, value2, string3, infoB, value3, infoC, value4, infoD);
            }
            default: {


                int end = ParcelReader.beginHeader(_parcel);
                Bundle bundle = null;
                while (_parcel.dataPosition() < end) {
                    int field = _parcel.readInt();
                    char fieldId = (char) field;
                    switch (fieldId) {
                        case '\u0002': {
                            bundle = ParcelReader.readBundle(field, _parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(field, _parcel);
                        }
                    }
                }
                ParcelReader.finishHeader(end, _parcel);
                return new BundleHolder(bundle);
            }
        }
    }
    }
