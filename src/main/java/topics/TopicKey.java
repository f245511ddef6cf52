/*
 * Value key for a topic, made of taxonomy version, model version and topic code. Equality compares
 * all three fields, and hashCode and toString are built from the same three, so equal keys hash
 * alike.
 */
package topics;

import B.HashCombiner;

public final class TopicKey {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    public TopicKey(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicKey)) {
            return false;
        }
        TopicKey topicKey = (TopicKey) obj;
        return this.taxonomyVersion == topicKey.taxonomyVersion && this.modelVersion == topicKey.modelVersion && this.topicCode == topicKey.topicCode;
    }

    @Override
    public final int hashCode() {
        long taxonomy = this.taxonomyVersion;
        long model = this.modelVersion;
        // The taxonomy hash times 31 is passed with the model version and 31 to
        // HashCombiner.combine, and topicCode is added to that result.
        return this.topicCode + HashCombiner.combine(Long.hashCode(taxonomy) * 31, model, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TaxonomyVersion=");
        builder.append(this.taxonomyVersion);
        builder.append(", ModelVersion=");
        builder.append(this.modelVersion);
        builder.append(", TopicCode=");
        // For example, versions 2 and 5 with code 10 leave "TaxonomyVersion=2, ModelVersion=5,
        // TopicCode=" in the builder before the helpers add the code, the " }" suffix and the
        // "Topic { " prefix.
        return HashCombiner.wrap("Topic { ", HashCombiner.appendWithSuffix(builder, this.topicCode, " }"));
    }
}
