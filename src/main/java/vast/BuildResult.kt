package vast

/** What AdBuilder.build() gives: a resolved ad (ResolvedAdImpl) or a failed one (AdLoadResult). */
abstract class BuildResult
