/*
 * Binder interface, extending IInterface, listing the operations that MeasurementServiceStub
 * decodes from incoming transactions and invokes. Twelve of its eighteen methods take a ca_2. The
 * stub writes the byte array, String or List returned by the non-void methods back into the reply,
 * while void methods produce only the no-exception marker.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.ca_2;
import com.google.android.gms.measurement.internal.t9_2;

import java.util.List;

public interface AppMeasurementService extends IInterface {
    /**
     * Called for transaction code 9; the returned array is written to the reply with
     * writeByteArray.
     */
    byte[] G5(com.google.android.gms.measurement.internal.v_2 payload, String first);

    void H4(ca_2 info);

    String M1(ca_2 info);

    void P5(t9_2 entry, ca_2 info);

    void V4(com.google.android.gms.measurement.internal.d_2 record, ca_2 info);

    void a2(com.google.android.gms.measurement.internal.v_2 payload, ca_2 info);

    List d2(String first, String second, String third);

    void f1(ca_2 info);

    void g4(ca_2 info);

    void i1(com.google.android.gms.measurement.internal.v_2 payload, String first, String second);

    void j3(ca_2 info);

    List k3(String first, String second, ca_2 info);

    void l1(Bundle bundle, ca_2 info);

    List m4(String first, String second, boolean flag, ca_2 info);

    List n1(String first, String second, String third, boolean flag);

    void s1(com.google.android.gms.measurement.internal.d_2 record);

    List v1(ca_2 info, boolean flag);

    /**
     * Called for code 10, where the long is read from the parcel before the three strings, the
     * same order as these parameters.
     */
    void y3(long value, String first, String second, String third);
}
