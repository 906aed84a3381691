/*
 * Robolectric tests of the ad mediation binder classes, driven through real Parcels. Remote plays
 * the far side of a binder call and records each transaction code with what its read function
 * takes from the data. call sends a transaction to a stub under an interface token and rethrows
 * any exception written to the reply. roundTrip writes a Parcelable and reads it back with a
 * chosen creator. The tests cover code mapping, token checks, tag parsing, parcel round trips,
 * proxy unwrapping and a failing remote.
 */
package ads

import ads.mediation.AdMediationOptions
import ads.mediation.AdRequestParcel
import ads.mediation.AppEventListenerStub
import ads.mediation.BannerAdapterListener
import ads.mediation.IOfflineUtils
import ads.mediation.MediationAdapterListenerStub
import ads.mediation.NativeCallbackProxy
import ads.mediation.OfflineUtilsBinderProxy
import ads.mediation.OfflineUtilsServiceProxy
import ads.mediation.RewardItem
import ads.mediation.RewardedAdListenerProxy
import ads.mediation.RtbCallbackAdapter
import ads.mediation.ThreeStringsParcel
import android.os.BadParcelableException
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import api.MediationListener
import app.parcel.FlagParcelable
import app.parcel.ListenerParcelable
import app.parcel.ParcelCreator
import bridge.ListenerBridge
import client.AdImpressionData
import com.belrorex.iconify2.DataBinderMapperImpl
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * These are the interface tokens the stubs check; a transaction written under the other token is
 * refused.
 */
private const val LISTENER = "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener"
private const val APP_EVENT = "com.google.android.gms.ads.internal.client.IAppEventListener"

/**
 * Robolectric supplies working Binder and Parcel implementations on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class MediationTest {
    /** A remote side: checks the token, records each code with what [read] takes, then answers. */
    private class Remote(val descriptor: String, val answer: (Int, Parcel) -> Unit = { _, _ -> }, val read: (Int, Parcel) -> Any? = { _, _ -> null }) : Binder() {
        val calls = mutableListOf<Pair<Int, Any?>>()
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // enforceInterface throws SecurityException when the caller wrote a different token,
            // so a proxy using a wrong descriptor fails the test.
            data.enforceInterface(descriptor)
            // read runs before anything is written to the reply and sees the arguments that follow
            // the token.
            calls += code to read(code, data)
            // The no-exception header comes first, so the caller's readException passes before it
            // reads answer's values.
            reply!!.writeNoException()
            answer(code, reply)
            return true
        }
    }

    /**
     * Reads a strong binder and unwraps it as an ObjectWrapper to get the object it carries.
     */
    private fun unwrap(p: Parcel): Any? = ObjectWrapper.unwrap<Any>(IObjectWrapper.Stub.asInterface(p.readStrongBinder()))

    private fun call(stub: Binder, descriptor: String, code: Int, write: (Parcel) -> Unit = {}): Boolean {
        val data = Parcel.obtain().apply { writeInterfaceToken(descriptor); write(this) }
        val reply = Parcel.obtain()
        try {
            // readException rethrows what the stub wrote, so assertThrows can see it. The Boolean
            // is transact's own result, which is false when the stub declines the code.
            return stub.transact(code, data, reply, 0).also { reply.readException() }
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            data.recycle(); reply.recycle()
        }
    }

    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val p = Parcel.obtain()
        value.writeToParcel(p, 0)
        // Without rewinding to 0, the creator would start reading after the written data.
        p.setDataPosition(0)
        return creator.createFromParcel(p).also { p.recycle() }
    }

    @Test fun mediationListenerForwardsMappedCodesAndAcknowledgesTheOthers() {
        val callback = object : MediationListener {}
        // For code 7 the remote also reads a typed RewardItem after the wrapped callback, and
        // listOfNotNull drops it when it is absent.
        val remote = Remote("test.Rewarded") { code, p -> listOfNotNull(unwrap(p), if (code == 7) p.readTypedObject(RewardItem.CREATOR) else null) }
        // The reward binder answers code 1 with the type and any other code with the amount 5.
        val reward = Remote("com.google.android.gms.ads.internal.rewarded.client.IRewardItem", { code, reply -> if (code == 1) reply.writeString("coins") else reply.writeInt(5) })
        val stub = MediationAdapterListenerStub(callback, RewardedAdListenerProxy(remote, "test.Rewarded", 0))

        assertTrue(call(stub, LISTENER, 6))
        assertTrue(call(stub, LISTENER, 16) { it.writeStrongBinder(reward) })
        assertTrue(call(stub, LISTENER, 4))
        assertTrue(call(stub, LISTENER, 21) { it.writeString("read and dropped") })
        // Code 26 is the only transaction here that the stub declines.
        assertFalse(call(stub, LISTENER, 26))
        assertTrue(call(stub, LISTENER, 16) { it.writeStrongBinder(null) })

        // Six transactions yield three remote calls, with codes 3, 7 and 7 in that order.
        assertEquals(listOf(3, 7, 7), remote.calls.map { it.first })
        assertEquals(listOf(callback), remote.calls[2].second)
        assertEquals(listOf(callback), remote.calls[0].second)
        val (wrapped, item) = remote.calls[1].second as List<*>
        assertSame(callback, wrapped)
        assertEquals("coins" to 5, (item as RewardItem).let { it.type to it.amount })
        // One type read and one amount read show that the reward was resolved once.
        assertEquals(listOf(1, 2), reward.calls.map { it.first })
        // asInterface returns the stub itself for a local binder, not a proxy.
        assertSame(stub, MediationAdapterListenerStub.asInterface(stub))
    }

    @Test fun mediationListenerRejectsAWrongTokenOrUnreadData() {
        val stub = MediationAdapterListenerStub(null, null)
        assertThrows(SecurityException::class.java) { call(stub, APP_EVENT, 6) }
        // Two extra ints after the token make code 3 fail with BadParcelableException.
        assertThrows(BadParcelableException::class.java) { call(stub, LISTENER, 3) { it.writeInt(1); it.writeInt(2) } }
    }

    @Test fun appEventListenerForwardsAnEvent() {
        val remote = Remote(LISTENER) { _, p -> p.readString() to p.readString() }
        // The event passes from AppEventListenerStub through BannerAdapterListener and
        // ListenerBridge to the remote listener.
        val stub = AppEventListenerStub(BannerAdapterListener(ListenerBridge(MediationAdapterListenerStub.asInterface(remote))))
        assertTrue(call(stub, APP_EVENT, 1) { it.writeString("level"); it.writeString("3") })
        assertEquals(listOf(9 to ("level" to "3")), remote.calls)
    }

    /**
     * Only tags of the form custom:name:true or false become customParams, and a later a overrides
     * the earlier one. Malformed custom tags are dropped, and the other tags stay in extras in
     * their order.
     */
    @Test fun optionsSplitCustomTags() {
        val tags = arrayListOf("custom:a:false", "plain", "custom:b:false", "custom:a:true", "custom:c:maybe", "custom:d", "x:y")
        val options = AdMediationOptions(hashSetOf("k"), true, 2, null, tags, false)
        assertEquals(mapOf("a" to true, "b" to false), options.customParams)
        assertEquals(listOf("plain", "x:y"), options.extras)
    }

    @Test fun parcelCreatorRoundTripsItsThreeParcelables() {
        assertTrue(roundTrip(FlagParcelable(true), FlagParcelable.CREATOR).enabled)

        val events = AppEventListenerStub(BannerAdapterListener(null))
        val other = Binder()
        val listener = roundTrip(ListenerParcelable(true, events, other), ListenerParcelable.CREATOR)
        assertTrue(listener.enabled)
        assertSame(events, listener.listener)
        assertSame(other, listener.binder)
        // With false, the second constructor argument supplies the listener's binder.
        assertSame(other, ListenerParcelable(false, other, null).listener.asBinder())
        assertNull(roundTrip(ListenerParcelable(false, null, null), ListenerParcelable.CREATOR).listener)

        val strings = roundTrip(ThreeStringsParcel("a", null, "c"), ParcelCreator(2)) as ThreeStringsParcel
        assertEquals(listOf("a", null, "c"), listOf(strings.first, strings.second, strings.third))
        // Reading these bytes with the flag creator yields enabled false.
        assertFalse(roundTrip(ThreeStringsParcel(null, "b", "c"), FlagParcelable.CREATOR).enabled)
    }

    /**
     * The proxy returns the local IOfflineUtils when the answered binder has it attached, wraps
     * any other binder in OfflineUtilsBinderProxy, and returns null for a null binder.
     */
    @Test fun offlineUtilsComeBackLocalOrAsAProxy() {
        val local = object : Binder(), IOfflineUtils {
            init { attachInterface(this, "com.google.android.gms.ads.internal.offline.IOfflineUtils") }
            override fun asBinder(): IBinder = this
        }
        val plain = Binder()
        var answer: IBinder? = local
        val remote = Remote("test.Creator", { _, reply -> reply.writeStrongBinder(answer) }) { _, p -> listOf(unwrap(p), p.readStrongBinder(), p.readInt()) }
        val request = object : AdRequestParcel { val binder = Binder(); override fun asBinder(): IBinder = binder }
        val proxy = OfflineUtilsServiceProxy(remote, "test.Creator", 0)

        assertSame(local, proxy.createOfflineUtils(wrapper.ObjectWrapper("ctx"), request))
        answer = plain
        assertSame(plain, (proxy.createOfflineUtils(wrapper.ObjectWrapper("ctx"), request) as OfflineUtilsBinderProxy).asBinder())
        answer = null
        assertNull(proxy.createOfflineUtils(wrapper.ObjectWrapper("ctx"), request))
        // The request sends the wrapped context, the request's binder and the int 254380000, in
        // that order.
        assertEquals(listOf("ctx", request.binder, 254380000), remote.calls[0].second)
    }

    @Test fun rtbCallbackSendsTheImpressionDataWithCode3() {
        val remote = Remote("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback") { _, p -> p.readTypedObject(AdImpressionData.CREATOR)!!.values.getString("id") }
        val data = AdImpressionData(Bundle().apply { putString("id", "7") })
        // Index 0 and index 1 both deliver the data as code 3.
        for (index in 0..1) RtbCallbackAdapter(null, NativeCallbackProxy(remote), index).deliverResult { data }
        assertEquals(listOf(3 to "7", 3 to "7"), remote.calls)

        val gone = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean = throw RemoteException("gone")
        }
        // No assertion follows: the test passes only if the RemoteException does not escape
        // deliverResult.
        RtbCallbackAdapter(null, NativeCallbackProxy(gone), 0).deliverResult { data }
    }

    @Test fun dataBinderMapperNamesTheBaseAdaptersMapper() {
        val mappers = DataBinderMapperImpl().collectDependencies()
        // collectDependencies returns exactly one mapper, the one from the data binding base
        // adapters.
        assertEquals(1, mappers.size)
        assertTrue(mappers[0] is androidx.databinding.library.baseAdapters.DataBinderMapperImpl)
    }
}
