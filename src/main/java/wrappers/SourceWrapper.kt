package wrappers

import area.AreaApi

/**
 * The region lists ([source], the RegionRepository) as ExternalDataViewModel takes them; its
 * loaders call the repository through [source].
 */
class SourceWrapper(val source: AreaApi) : ExternalDataRepository
