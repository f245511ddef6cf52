/*
 * Puts many unrelated framework callbacks into one class: a Sentry before-send filter, a deferred
 * initialization step, a Firebase component factory, a datatransport store function, an ID3 frame
 * filter, an ExoPlayer extractors factory, and Tink key parsing and MAC creation. The immutable
 * type code picks the branch that then, apply, createExtractors, parseKey and newMacPrimitive
 * take. The other callbacks ignore the type code. The type code has to match the role an instance
 * is registered for, because an unmatched code quietly falls into each method's default branch.
 * Instances hold no mutable state.
 */
package integration;

import deferred.DeferredTransform;
import task.deferred.DeferredImpl;

import app.ads.support2.ResponseParser;

import app.platform.StubHandler;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

import vast.ValueMapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.zenvitec.lib.errortracker.ExceptionUtils;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.naver.ads.network.RequestException;
import com.naver.gfpsdk.internal.InitializationResponse;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import io.sentry.Hint;
import io.sentry.SentryEvent;
import io.sentry.SentryOptions;

import functions.ErrorListener;
import functions.Transformer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.crypto.tink.Key;

import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import aead.AesEaxSerialization;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmParameters;
import aead.AesGcmSerialization;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import aead.AesGcmSivSerialization;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import aead.ChaCha20Poly1305Serialization;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import aead.XChaCha20Poly1305Serialization;

import org.json.JSONException;

import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import mac.AesCmacSerialization;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import mac.HmacSerialization;


import java.util.Collections;
import java.util.Map;


import ads2.InternalGfpSdk;
import ads2.MessageResult;

import store.StoreFunction;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import com.google.crypto.tink.util.SecretBytes;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.subtle.PrfMac;

public final class ObjectDispatcher implements SentryOptions.BeforeSendCallback, Transformer, ExtractorsFactory, Continuation, ErrorListener, DeferredTransform, ComponentFactory, StoreFunction, Id3Decoder.FramePredicate {
    // Selects which behaviour the shared callback methods perform.
    public final int type;

    /**
     * The type codes used below are: 2 picks the MP4 extractor, 3 to 7 and 17 pick key parsers, 9
     * changes what then returns, 11 and 14 pick apply branches, and 16 picks the AES-CMAC
     * primitive.
     */
    public ObjectDispatcher(int type) {
        this.type = type;
    }

    /**
     * Errors passed here are dropped with no action.
     */
    @Override
    public void onError(Exception exc) {
    }

    @Override
    public SentryEvent execute(SentryEvent event, Hint context) {
        // Returning null drops the event from Sentry's pipeline. Only events that ExceptionUtils
        // recognises are passed on unchanged.
        return ExceptionUtils.Companion.isZenvitecEvent(event) ? event : null;
    }

    /**
     * Turns the outcome of an initialization request into a MessageResult. A successful response
     * is handled directly. If the request failed, or handling returned null, a fallback response
     * is parsed and handled with true instead of false. Any throwable on that path becomes a
     * message passed to failInit.
     */
    @Override
    public Object transform(DeferredImpl adEvent) {
        Object result;
        // A failed deferred value yields null here, which forces the fallback path below.
        InitializationResponse initializationResponse = (InitializationResponse) (adEvent.isSuccessful() ? adEvent.value() : null);
        InternalGfpSdk sdk = InternalGfpSdk.INSTANCE;
        // A null from handleInitResponse also leads to the fallback, the same as a failed request.
        MessageResult initResult = initializationResponse == null ? null : sdk.handleInitResponse(initializationResponse, false);
        if (initResult == null) {
            try {
                Map<String, Object> parameters = Collections.emptyMap();
                ResponseParser parser = new ResponseParser(new StubHandler(22), null, parameters, 2);
                // The fallback parses ValueMapper's unit result instead of a received body. Any
                // exception from building the parser, parsing, the cast or handling is caught
                // below.
                InitializationResponse response = (InitializationResponse) parser.parse(ValueMapper.Companion.getUNIT_RESULT()).body;
                result = sdk.handleInitResponse(response, true);
            } catch (Throwable th) {
                // The failure is wrapped in Kotlin's Result encoding so the check below can tell
                // it apart from a MessageResult.
                result = kotlin.ResultKt.createFailure(th);
            }
            Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
            String terminalString;
            if (error != null) {
                if (error instanceof RequestException) {
                    // A RequestException is reported by its status code rather than its message.
                    // For example, status 500 becomes "Server returned an error. [500]".
                    terminalString = "Server returned an error. [" + ((RequestException) error).statusCode + "]";
                } else {
                    terminalString = error.getMessage();
                }

                // A null message falls back to the generic text, so failInit always receives a
                // non-null string.
                String message = terminalString == null ? "Failed to initialization." : terminalString;
                result = InternalGfpSdk.INSTANCE.failInit(message);
            }
            // By this point a failure has been replaced by failInit's return value, so the cast
            // expects a MessageResult from either path.
            initResult = (MessageResult) result;
        }
        return initResult;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Hands the container to the Firebase Performance registrar, which resolves its
        // dependencies from it.
        return FirebasePerfRegistrar.providesFirebasePerformance(container);
    }

    @Override
    public Object then(Task task) {
        // Type 9 maps any task to 403, and every other type returns -1. The task itself is never
        // inspected.
        switch (this.type) {
            case 9:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public boolean evaluate(int categoryId, int action, int action2, int resId, int id) {
        // Rejects every ID3 frame whatever its identifiers are.
        return false;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 11:
                {
                    // Serializes the payload; write failures leave the output partial.
                    Object payload = obj;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    try {
                        ProtoEncoderDoNotUse.encode(payload, byteArrayOutputStream);
                    } catch (IOException unused) {
                    }
                    return byteArrayOutputStream.toByteArray();
                }
            case 14:
                {
                    // Lists each transport context that still has at least one stored event.
                    // DISTINCT stops a context with many events from appearing more than once.
                    Cursor cursorRawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        Cursor cursor = cursorRawQuery;
                        ArrayList arrayList = new ArrayList();
                        // Columns are read by position in SELECT order: 1 is the backend name, 2
                        // the priority and 3 the extras. Column 0, the id, is not used.
                        while (cursor.moveToNext()) {
                            TransportContext.Builder contextBuilder = TransportContext.builder();
                            contextBuilder.setBackendName(cursor.getString(1));
                            // The stored integer priority is turned back into the enum through
                            // PriorityMapping.
                            contextBuilder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                            String string = cursor.getString(3);
                            // Extras are stored as Base64 text and decoded with the default flags.
                            // A null column stays null rather than becoming an empty array.
                            contextBuilder.setExtras(string == null ? null : Base64.decode(string, 0));
                            arrayList.add(contextBuilder.build());
                        }

                        return arrayList;
                    } finally {
                        // Closing in finally releases the cursor even if decoding or building a
                        // context throws.
                        cursorRawQuery.close();
                    }
                }
            default:
                // The default branch treats the argument as a Cursor and reports whether it has
                // any rows.
                return ((Cursor) obj).getCount() > 0;
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new array with a new extractor, so two media sources never share
        // extractor state.
        switch (this.type) {
            case 2:
                return new Extractor[]{new Mp4Extractor()};
            default:
                return new Extractor[]{new TsExtractor()};
        }
    }

    /**
     * Rebuilds a typed Tink key from its proto serialization. Every branch checks the type URL,
     * parses the proto value, requires version 0, maps the output prefix type to a variant, and
     * copies the key bytes and ID requirement into the key. Only the AES-EAX, AES-GCM and
     * AES-GCM-SIV branches check key sizes locally.
     */
    public Key parseKey(Serialization serialization) throws GeneralSecurityException {
        int i = this.type;
        // The cast requires a ProtoKeySerialization, so any other Serialization throws
        // ClassCastException before a branch is chosen.
        ProtoKeySerialization protoSerialization = (ProtoKeySerialization) serialization;
        switch (i) {
            case 3:
                // A wrong type URL throws IllegalArgumentException, not GeneralSecurityException,
                // so a caller that catches only the declared exception will not catch it.
                if (!protoSerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    // The value is parsed with the empty extension registry. Malformed bytes raise
                    // InvalidProtocolBufferException, which the catch below turns into
                    // GeneralSecurityException.
                    com.google.crypto.tink.proto.AesEaxKey keyProto = com.google.crypto.tink.proto.AesEaxKey.parseFrom(protoSerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int size = keyProto.getKeyValue().size();
                    // AES-EAX accepts 16-, 24- or 32-byte keys, which are AES-128, AES-192 and
                    // AES-256.
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                    }
                    int ivSize = keyProto.getParams().getIvSize();
                    // The IV must be 12 or 16 bytes. The tag size is not read from the proto and
                    // is set to 16 below.
                    if (ivSize != 12 && ivSize != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                    }
                    // The output prefix type decides the variant, which controls whether outputs
                    // carry a key ID prefix.
                    AesEaxParameters.Variant variant = AesEaxSerialization.toVariant(protoSerialization.getOutputPrefixType());
                    AesEaxParameters parameters = AesEaxParameters.builder().setKeySizeBytes(size).setIvSizeBytes(ivSize).setTagSizeBytes(16).setVariant(variant).build();
                    AesEaxKey.Builder keyBuilder = AesEaxKey.builder();
                    keyBuilder.setParameters(parameters);
                    byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    // InsecureSecretKeyAccess supplies the access token Tink requires before raw
                    // key material can be wrapped in SecretBytes.
                    keyBuilder.setKeyBytes(SecretBytes.copyFrom(keyBytes, InsecureSecretKeyAccess.get()));
                    // This is null for variants without an ID prefix, and the key ID otherwise.
                    keyBuilder.setIdRequirement(protoSerialization.getIdRequirementOrNull());
                    return keyBuilder.build();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            case 4:
                if (!protoSerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    com.google.crypto.tink.proto.AesGcmKey keyProto2 = com.google.crypto.tink.proto.AesGcmKey.parseFrom(protoSerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto2.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int size2 = keyProto2.getKeyValue().size();
                    if (size2 != 16 && size2 != 24 && size2 != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size2)));
                    }
                    AesGcmParameters.Variant variant2 = AesGcmSerialization.toVariant(protoSerialization.getOutputPrefixType());
                    // Unlike EAX, this branch reads neither the IV size nor the tag size from the
                    // proto, and always uses 12 and 16 bytes.
                    AesGcmParameters parameters2 = AesGcmParameters.builder().setKeySizeBytes(size2).setIvSizeBytes(12).setTagSizeBytes(16).setVariant(variant2).build();
                    AesGcmKey.Builder keyBuilder2 = AesGcmKey.builder();
                    keyBuilder2.setParameters(parameters2);
                    byte[] keyBytes2 = keyProto2.getKeyValue().toByteArray();
                    keyBuilder2.setKeyBytes(SecretBytes.copyFrom(keyBytes2, InsecureSecretKeyAccess.get()));
                    keyBuilder2.setIdRequirement(protoSerialization.getIdRequirementOrNull());
                    return keyBuilder2.build();
                } catch (InvalidProtocolBufferException e2) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            case 5:
                if (!protoSerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    com.google.crypto.tink.proto.AesGcmSivKey keyProto3 = com.google.crypto.tink.proto.AesGcmSivKey.parseFrom(protoSerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto3.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int size3 = keyProto3.getKeyValue().size();
                    // AES-GCM-SIV allows only 16- or 32-byte keys, so a 24-byte key that plain GCM
                    // accepts is rejected here.
                    if (size3 != 16 && size3 != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size3)));
                    }
                    AesGcmSivParameters.Variant variant3 = AesGcmSivSerialization.toVariant(protoSerialization.getOutputPrefixType());
                    // Only the key size and variant are set, because this mode has no configurable
                    // IV or tag size here.
                    AesGcmSivParameters parameters3 = AesGcmSivParameters.builder().setKeySizeBytes(size3).setVariant(variant3).build();
                    AesGcmSivKey.Builder keyBuilder3 = AesGcmSivKey.builder();
                    keyBuilder3.setParameters(parameters3);
                    byte[] keyBytes3 = keyProto3.getKeyValue().toByteArray();
                    keyBuilder3.setKeyBytes(SecretBytes.copyFrom(keyBytes3, InsecureSecretKeyAccess.get()));
                    keyBuilder3.setIdRequirement(protoSerialization.getIdRequirementOrNull());
                    return keyBuilder3.build();
                } catch (InvalidProtocolBufferException e3) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            case 6:
                if (!protoSerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    com.google.crypto.tink.proto.ChaCha20Poly1305Key keyProto4 = com.google.crypto.tink.proto.ChaCha20Poly1305Key.parseFrom(protoSerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto4.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    ChaCha20Poly1305Parameters.Variant variant4 = ChaCha20Poly1305Serialization.toVariant(protoSerialization.getOutputPrefixType());
                    byte[] keyBytes4 = keyProto4.getKeyValue().toByteArray();
                    SecretBytes secretBytes = SecretBytes.copyFrom(keyBytes4, InsecureSecretKeyAccess.get());
                    // This branch checks no key length. The variant, key bytes and ID requirement
                    // go straight to the factory method.
                    return ChaCha20Poly1305Key.create(variant4, secretBytes, protoSerialization.getIdRequirementOrNull());
                } catch (InvalidProtocolBufferException e4) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            case 7:
                if (!protoSerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    com.google.crypto.tink.proto.XChaCha20Poly1305Key keyProto5 = com.google.crypto.tink.proto.XChaCha20Poly1305Key.parseFrom(protoSerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto5.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    XChaCha20Poly1305Parameters.Variant variant5 = XChaCha20Poly1305Serialization.toVariant(protoSerialization.getOutputPrefixType());
                    byte[] keyBytes5 = keyProto5.getKeyValue().toByteArray();
                    // Same shape as the ChaCha20-Poly1305 branch, but builds an XChaCha20-Poly1305
                    // key.
                    return XChaCha20Poly1305Key.create(variant5, SecretBytes.copyFrom(keyBytes5, InsecureSecretKeyAccess.get()), protoSerialization.getIdRequirementOrNull());
                } catch (InvalidProtocolBufferException e5) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
            case 17:
                if (!protoSerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    com.google.crypto.tink.proto.AesCmacKey keyProto6 = com.google.crypto.tink.proto.AesCmacKey.parseFrom(protoSerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto6.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    AesCmacParameters.Builder cmacBuilder = AesCmacParameters.builder();
                    // Key and tag sizes are copied from the proto with no local checks. Validation
                    // happens when the parameters are built.
                    cmacBuilder.setKeySizeBytes(keyProto6.getKeyValue().size());
                    cmacBuilder.setTagSizeBytes(keyProto6.getParams().getTagSize());
                    cmacBuilder.setVariant(AesCmacSerialization.toVariant(protoSerialization.getOutputPrefixType()));
                    AesCmacParameters aesCmacParameters = cmacBuilder.build();
                    AesCmacKey.Builder cmacKeyBuilder = AesCmacKey.builder();
                    cmacKeyBuilder.setParameters(aesCmacParameters);
                    byte[] keyBytes6 = keyProto6.getKeyValue().toByteArray();
                    cmacKeyBuilder.setAesKeyBytes(SecretBytes.copyFrom(keyBytes6, InsecureSecretKeyAccess.get()));
                    cmacKeyBuilder.setIdRequirement(protoSerialization.getIdRequirementOrNull());
                    return cmacKeyBuilder.build();
                } catch (InvalidProtocolBufferException | IllegalArgumentException e6) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            default:
                // HMAC is the default branch, so any type code not listed above parses the
                // serialization as an HMAC key.
                if (!protoSerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    com.google.crypto.tink.proto.HmacKey keyProto7 = com.google.crypto.tink.proto.HmacKey.parseFrom(protoSerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto7.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    HmacParameters.Builder parametersBuilder = HmacParameters.builder();
                    parametersBuilder.setKeySizeBytes(keyProto7.getKeyValue().size());
                    parametersBuilder.setTagSizeBytes(keyProto7.getParams().getTagSize());
                    // The hash function comes from the proto params and is mapped to Tink's
                    // HashType. The variant is mapped from the output prefix type, as in the other
                    // branches.
                    parametersBuilder.setHashType(HmacSerialization.toHashType(keyProto7.getParams().getHash()));
                    parametersBuilder.setVariant(HmacSerialization.toVariant(protoSerialization.getOutputPrefixType()));
                    HmacParameters hmacParameters = parametersBuilder.build();
                    HmacKey.Builder hmacKeyBuilder = HmacKey.builder();
                    hmacKeyBuilder.setParameters(hmacParameters);
                    byte[] keyBytes7 = keyProto7.getKeyValue().toByteArray();
                    hmacKeyBuilder.setKeyBytes(SecretBytes.copyFrom(keyBytes7, InsecureSecretKeyAccess.get()));
                    hmacKeyBuilder.setIdRequirement(protoSerialization.getIdRequirementOrNull());
                    return hmacKeyBuilder.build();
                } catch (InvalidProtocolBufferException | IllegalArgumentException e7) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
        }
    }

    /**
     * Creates a PrfMac for an AES-CMAC key when the type is 16, and for an HMAC key for any other
     * type. The primitive is created before the FIPS check, so an error from PrfMac.create comes
     * before the FIPS error.
     */
    public Object newMacPrimitive(Key key) throws GeneralSecurityException {
        switch (this.type) {
            case 16:
                TinkFipsUtil.AlgorithmFipsCompatibility fipsStatus = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
                // The cast throws ClassCastException unless the key is an AesCmacKey, so the type
                // code must match the key class.
                AesCmacKey aesCmacKey = (AesCmacKey) key;
                Object aesCmacPrimitive = PrfMac.create(aesCmacKey);
                // AES-CMAC is not a FIPS algorithm, so this check passes only when Tink is not
                // restricted to FIPS-only algorithms.
                if (fipsStatus.isCompatible()) {
                    return aesCmacPrimitive;
                }
                throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
            default:
                TinkFipsUtil.AlgorithmFipsCompatibility fipsStatus2 = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
                HmacKey hmacKey = (HmacKey) key;
                Object hmacPrimitive = PrfMac.create(hmacKey);
                // HMAC passes outside FIPS-only mode, and inside it only when the BoringCrypto
                // module is available.
                if (fipsStatus2.isCompatible()) {
                    return hmacPrimitive;
                }
                throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        }
    }
}
