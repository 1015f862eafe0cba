package area

/**
 * The region lists of the form builder (provinces, cities, districts, villages and element
 * options), as Koin binds them: [app.regions.RegionRepository].
 */
interface AreaApi
