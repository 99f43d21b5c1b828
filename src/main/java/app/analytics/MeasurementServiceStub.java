/*
 * Server-side dispatcher for the binder interface whose descriptor is passed to p0_2. K0 maps each
 * transaction code to one AppMeasurementService method, which concrete subclasses implement. Each
 * case reads its arguments from the data parcel in a fixed order, calls q0_2.c(data), invokes the
 * method and then writes the reply. Cases with a result write the no-exception marker and the
 * value and return at once; void cases break to a shared marker write. Codes the switch does not
 * list return false.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.measurement.internal.ca_2;
import com.google.android.gms.measurement.internal.t9_2;

import java.util.List;

public abstract class MeasurementServiceStub extends p0_2 implements AppMeasurementService {
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    /**
     * Returns true for the eighteen handled codes, 1, 2, 4 to 7 and 9 to 20, and false otherwise.
     * Parcel reads are positional, so each case must read fields in exactly the order the sender
     * wrote them; swapping two reads would misparse every later field.
     */
    @Override // com.google.android.gms.internal.measurement.p0_2
    protected final boolean K0(int code, Parcel data, Parcel reply, int flags) {
        // Shared by the five list-returning cases, 7, 14, 15, 16 and 17, each of which sends it
        // with writeTypedList.
        List list;
        switch (code) {
            case 1: {
                com.google.android.gms.measurement.internal.v_2 payload = (com.google.android.gms.measurement.internal.v_2) q0_2.a(data,
                        com.google.android.gms.measurement.internal.v_2.CREATOR);
                ca_2 info = (ca_2) q0_2.a(data, ca_2.CREATOR);
                // Every case calls q0_2.c(data) after its last read and before invoking the
                // interface method.
                q0_2.c(data);
                a2(payload, info);
                break;
            }
            case 2: {
                t9_2 entry = (t9_2) q0_2.a(data, t9_2.CREATOR);
                ca_2 info = (ca_2) q0_2.a(data, ca_2.CREATOR);
                q0_2.c(data);
                P5(entry, info);
                break;
            }
            case 4: {
                ca_2 info = (ca_2) q0_2.a(data, ca_2.CREATOR);
                q0_2.c(data);
                j3(info);
                break;
            }
            case 5: {
                com.google.android.gms.measurement.internal.v_2 payload = (com.google.android.gms.measurement.internal.v_2) q0_2.a(data,
                        com.google.android.gms.measurement.internal.v_2.CREATOR);
                // Case 5 reads a v_2 and then two plain strings, matching the parameter order of
                // i1.
                String first = data.readString();
                String second = data.readString();
                q0_2.c(data);
                i1(payload, first, second);
                break;
            }
            case 6: {
                ca_2 info = (ca_2) q0_2.a(data, ca_2.CREATOR);
                q0_2.c(data);
                f1(info);
                break;
            }
            case 7: {
                ca_2 info = (ca_2) q0_2.a(data, ca_2.CREATOR);
                // Here the boolean follows the ca_2, while in cases 14 and 15 it follows the
                // strings; each order has to match what the sender wrote.
                boolean flag = q0_2.f(data);
                q0_2.c(data);
                list = v1(info, flag);
                // Cases with a result write the no-exception marker before the value and return
                // directly, so the shared marker write after the switch does not add a second one.
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 9: {
                com.google.android.gms.measurement.internal.v_2 payload = (com.google.android.gms.measurement.internal.v_2) q0_2.a(data,
                        com.google.android.gms.measurement.internal.v_2.CREATOR);
                String first = data.readString();
                q0_2.c(data);
                byte[] bytes = G5(payload, first);
                reply.writeNoException();
                reply.writeByteArray(bytes);
                return true;
            }
            case 10: {
                // The long is read first, then three strings, in y3's parameter order.
                long value = data.readLong();
                String first = data.readString();
                String second = data.readString();
                String third = data.readString();
                q0_2.c(data);
                y3(value, first, second, third);
                break;
            }
            case 11: {
                ca_2 info = (ca_2) q0_2.a(data, ca_2.CREATOR);
                q0_2.c(data);
                String result = M1(info);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 12: {
                com.google.android.gms.measurement.internal.d_2 record = (com.google.android.gms.measurement.internal.d_2) q0_2.a(data,
                        com.google.android.gms.measurement.internal.d_2.CREATOR);
                ca_2 info = (ca_2) q0_2.a(data, ca_2.CREATOR);
                q0_2.c(data);
                V4(record, info);
                break;
            }
            case 13: {
                // Unlike case 12, case 13 carries only a d_2 and no ca_2.
                com.google.android.gms.measurement.internal.d_2 record = (com.google.android.gms.measurement.internal.d_2) q0_2.a(data,
                        com.google.android.gms.measurement.internal.d_2.CREATOR);
                q0_2.c(data);
                s1(record);
                break;
            }
            case 14: {
                String first = data.readString();
                String second = data.readString();
                boolean flag = q0_2.f(data);
                // In case 14 the ca_2 comes last, after the two strings and the boolean; in case 7
                // it is read first.
                ca_2 info = (ca_2) q0_2.a(data, ca_2.CREATOR);
                q0_2.c(data);
                list = m4(first, second, flag, info);
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 15: {
                String first = data.readString();
                String second = data.readString();
                String third = data.readString();
                boolean flag = q0_2.f(data);
                q0_2.c(data);
                list = n1(first, second, third, flag);
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 16: {
                String first = data.readString();
                String second = data.readString();
                ca_2 info = (ca_2) q0_2.a(data, ca_2.CREATOR);
                q0_2.c(data);
                list = k3(first, second, info);
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 17: {
                String first = data.readString();
                String second = data.readString();
                String third = data.readString();
                q0_2.c(data);
                list = d2(first, second, third);
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 18: {
                ca_2 info = (ca_2) q0_2.a(data, ca_2.CREATOR);
                q0_2.c(data);
                H4(info);
                break;
            }
            case 19: {
                // The Bundle is read through the same q0_2.a helper as the other parcelable
                // arguments, using Bundle.CREATOR.
                Bundle bundle = (Bundle) q0_2.a(data, Bundle.CREATOR);
                ca_2 info = (ca_2) q0_2.a(data, ca_2.CREATOR);
                q0_2.c(data);
                l1(bundle, info);
                break;
            }
            case 20: {
                ca_2 info = (ca_2) q0_2.a(data, ca_2.CREATOR);
                q0_2.c(data);
                g4(info);
                break;
            }
            // Codes not listed, such as 0, 3, 8 or anything above 20, return false without writing
            // to the reply.
            default:
                return false;
        }
        // Reached only by void cases through break, which reply with the no-exception marker and
        // no payload.
        reply.writeNoException();
        return true;
    }
}
